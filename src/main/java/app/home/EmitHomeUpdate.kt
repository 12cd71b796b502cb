package app.home

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to mutableMenuState; must be called from a coroutine.
 */
suspend fun HomeViewModel.emitHomeUpdate(data: BaseRequest) {
    emitState(mutableMenuState, data)
}

/**
 * The collector HomeTaskObserver hands to onEach: each emitted value goes to emitHomeUpdate.
 */
class HomeUpdateSuspendLambda(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitHomeUpdate(value)
    }
}
