package app.dalvelix

import app.api.BaseRequest
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel

suspend fun addDalveLixStatusCollector(viewModel: AddDalveLixViewModel, state: BaseRequest) {
    viewModel.apply {
        // Status results go to mutableUiState, not the events flow.
        viewModel.mutableUiState.emitState(state)
    }
}
