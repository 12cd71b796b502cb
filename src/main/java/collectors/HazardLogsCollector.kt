package collectors

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the centre's hazard logs to the list's state. */
class HazardLogsCollector(private val model: ElteRexViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableState as FlowCollector<UiState>, request)
}
