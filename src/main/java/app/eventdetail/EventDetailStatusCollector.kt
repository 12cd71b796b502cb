package app.eventdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.eventdetail.EventDetailViewModel
import kotlin.coroutines.Continuation

/**
 * Targets eventChannel rather than mutableState, unlike the refresh collector for the same view
 * model.
 */
internal suspend fun collectEventDetailStatus(viewModel: EventDetailViewModel, request: BaseRequest) {
    emitState(viewModel, viewModel.eventChannel, request)
}

/**
 * The collector EventDetailViewModel hands to onEach: each emitted value goes to the function above.
 */
class EventDetailStatusCollector(
    private val viewModel: EventDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        collectEventDetailStatus(viewModel, value)
    }
}
