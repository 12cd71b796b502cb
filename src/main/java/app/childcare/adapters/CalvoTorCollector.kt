package app.childcare.adapters

import app.api.BaseRequest
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import app.ui.common.emitState

/**
 * Publishes onto sleepState, while details results go separately to detailsState.
 */
suspend fun CalvoTorDetailsViewModel.CalvoTorCollector(baseRequest: BaseRequest) {
    emitState(sleepState, baseRequest)
}
