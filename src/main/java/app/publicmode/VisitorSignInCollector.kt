package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.VisitorSignInViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitVisitorSignInState(model: VisitorSignInViewModel, request: BaseRequest) {
    // Targets the mutableState flow of VisitorSignInViewModel with the given request.
    emitState(model, model.mutableStatus, request)
}

/** Hands each request of the flow it collects to emitVisitorSignInState. */
class VisitorSignInCollector(private val model: VisitorSignInViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitVisitorSignInState(model, request)
}
