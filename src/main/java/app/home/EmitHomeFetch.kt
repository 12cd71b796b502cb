package app.home

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to mutableBannerState; must be called from a coroutine.
 */
suspend fun HomeViewModel.emitHomeFetch(data: BaseRequest) {
    emitState(mutableBannerState, data)
}

/**
 * The collector HomeTaskObserver hands to onEach: each emitted value goes to emitHomeFetch.
 */
class HomeFetchSuspendLambda(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitHomeFetch(value)
    }
}
