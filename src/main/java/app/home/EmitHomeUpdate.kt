package app.home

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.home.HomeViewModel

/**
 * Sends the request to mutableMenuState; must be called from a coroutine.
 */
suspend fun HomeViewModel.emitHomeUpdate(data: BaseRequest) {
    emitState(mutableMenuState, data)
}
