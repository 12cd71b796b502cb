/*
 * Forwards each request state into the view model's mutableUiState through emitState, with the
 * view model as receiver.
 */
package app.dalvelix

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel

suspend fun addDalveLixStatusCollector(viewModel: AddDalveLixViewModel, state: BaseRequest) {
    viewModel.apply {
        emitState(viewModel.mutableUiState, state)
    }
}
