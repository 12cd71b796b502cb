package app.incident

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsViewModel

/**
 * Sends the request to reportsState; must be called from a coroutine.
 */
suspend fun ParentIncidentReportsViewModel.emitReportsLoad(data: BaseRequest) {
    emitState(reportsState, data)
}
