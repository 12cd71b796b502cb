package garnoto

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.garnoto.goals.GarnoToViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the child's goals to the goals state. */
class GarnoToFlow(private val model: GarnoToViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.goalsState as FlowCollector<UiState>, request)
}
