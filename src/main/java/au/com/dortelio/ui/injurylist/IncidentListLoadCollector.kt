package au.com.dortelio.ui.injurylist

import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

// Each state of the report request, to the view model's state.
class IncidentListLoadCollector(private val viewModel: IncidentListViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) =
        viewModel.emitState(viewModel.mutableState as FlowCollector<UiState>, request)
}
