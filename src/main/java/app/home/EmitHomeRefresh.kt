package app.home

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to messageChannel; must be called from a coroutine.
 */
suspend fun HomeViewModel.emitHomeRefresh(data: BaseRequest) {
    emitState(messageChannel, data)
}

/**
 * The collector HomeFragment.loadInitialData hands to onEach: each emitted value goes to emitHomeRefresh.
 */
class HomeRefreshSuspendLambda(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitHomeRefresh(value)
    }
}
