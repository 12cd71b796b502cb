package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's status flow.
 */
suspend fun emitPublicModeHomeStatus(model: PublicModeHomeViewModel, request: BaseRequest) {
    // Targets statusState; emitPublicModeHomeSuccess sends the same request through navigationEvent
    // instead.
    emitState(model, model.statusState, request)
}

/** Hands each request of the flow it collects to emitPublicModeHomeStatus. */
class PublicModeHomeStatusCollector(private val model: PublicModeHomeViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitPublicModeHomeStatus(model, request)
}
