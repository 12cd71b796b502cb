package app.eventdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.eventdetail.EventDetailViewModel
import kotlin.coroutines.Continuation

/**
 * Hands the request to emitState with the view model's mutableState as the target.
 */
internal suspend fun collectEventDetailRefresh(vm : EventDetailViewModel, request: BaseRequest) {
    emitState(vm, vm.mutableState, request)
}

/**
 * The collector EventDetailViewModel hands to onEach: each emitted value goes to the function above.
 */
class EventDetailRefreshCollector(
    private val viewModel: EventDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        collectEventDetailRefresh(viewModel, value)
    }
}
