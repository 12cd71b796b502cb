package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's success flow.
 */
suspend fun emitPublicModeHomeSuccess(model: PublicModeHomeViewModel, request: BaseRequest) {
    // Targets navigationEvent; emitPublicModeHomeStatus sends the same request through statusState
    // instead.
    emitState(model, model.mutableNavigationEvent, request)
}

/** Hands each request of the flow it collects to emitPublicModeHomeSuccess. */
class PublicModeHomeFlowCollector(private val model: PublicModeHomeViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitPublicModeHomeSuccess(model, request)
}
