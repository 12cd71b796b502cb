package app.publicmode

import au.com.dortelio.ui.publicmode.VisitorSignInViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

suspend fun VisitorSignInStateCollector(self: VisitorSignInViewModel, result: BaseRequest) {
    // Forwards the request result into mutableEvents through emitState.
    emitState(self, self.mutableEvents, result)
}

/** Hands each request of the flow it collects to VisitorSignInStateCollector. */
class VisitorSignInStateCollector(private val model: VisitorSignInViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = VisitorSignInStateCollector(model, request)
}
