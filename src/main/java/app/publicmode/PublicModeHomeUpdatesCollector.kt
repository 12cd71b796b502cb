package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

suspend fun PublicModeHomeUpdatesCollector(self: PublicModeHomeViewModel, result: BaseRequest) {
    // Forwards the request result into errorChannel through emitState.
    emitState(self, self.mutableMessageEvent, result)
}

/** Hands each request of the flow it collects to PublicModeHomeUpdatesCollector. */
class PublicModeHomeUpdatesCollector(private val model: PublicModeHomeViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = PublicModeHomeUpdatesCollector(model, request)
}
