/*
 * Forwards each BaseRequest to emitState, with the view model's detailsState flow as the target.
 */
package app.childcare.adapters

import app.api.BaseRequest
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsViewModel
import app.ui.common.emitState

suspend fun CalvoTorDetailsViewModel.CalvoTorDetailsCollector(baseRequest: BaseRequest) {
    emitState(detailsState, baseRequest)
}
