package app.calvotor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel

/**
 * Sends the request to mutableEvents; must be called from a coroutine.
 */
suspend fun CalvoTorViewModel.emitCalvoTorFetch(data: BaseRequest) {
    emitState(mutableEvents, data)
}
