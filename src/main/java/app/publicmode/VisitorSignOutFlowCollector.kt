package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's event flow.
 */
suspend fun emitVisitorSignOutEvent(model: VisitorSignOutViewModel, request: BaseRequest) {
    // Targets mutableEvents; emitVisitorSignOutState sends the same request through mutableState
    // instead.
    emitState(model, model.mutableEvents, request)
}

/** Hands each request of the flow it collects to emitVisitorSignOutEvent. */
class VisitorSignOutFlowCollector(private val model: VisitorSignOutViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitVisitorSignOutEvent(model, request)
}
