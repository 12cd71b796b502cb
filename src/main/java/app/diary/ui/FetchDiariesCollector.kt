package app.diary.ui

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diary.DalveLixViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pushes each diary fetch result into the view model's UI state.
 */
class FetchDiariesCollector(
    private val viewModel: DalveLixViewModel
) : FlowCollector<BaseRequest>
{
    override suspend fun emit(value: BaseRequest) {
        viewModel.emitState(viewModel.mutableUiState, value)
    }
}
