package app.home

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.home.HomeViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to mutableAlertChannel; must be called from a coroutine.
 */
suspend fun HomeViewModel.emitHomeSync(data: BaseRequest) {
    emitState(mutableAlertChannel, data)
}

/**
 * The collector HomeFragment.loadTimeline hands to onEach: each emitted value goes to emitHomeSync.
 */
class HomeSyncSuspendLambda(
    private val viewModel: HomeViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitHomeSync(value)
    }
}
