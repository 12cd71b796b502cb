package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

suspend fun PublicModeStateCollector(self: PublicModeViewModel, result: BaseRequest) {
    // Forwards the request result into searchChannel through emitState.
    emitState(self, self.mutableResultEvent, result)
}

/** Hands each request of the flow it collects to PublicModeStateCollector. */
class PublicModeStateCollector(private val model: PublicModeViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = PublicModeStateCollector(model, request)
}
