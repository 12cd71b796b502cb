package checkin

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.altavio.AltaVioViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the centre's rooms to the staff room check-in state. */
class RoomsCollector(private val model: AltaVioViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableState as FlowCollector<UiState>, request)
}
