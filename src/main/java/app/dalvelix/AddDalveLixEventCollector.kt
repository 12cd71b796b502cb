package app.dalvelix

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel

suspend fun addDalveLixEventCollector(viewModel: AddDalveLixViewModel, state: BaseRequest) {
    viewModel.apply {
        // Results go to mutableEvents; the status collector uses mutableUiState instead.
        emitState(viewModel.mutableEvents, state)
    }
}
