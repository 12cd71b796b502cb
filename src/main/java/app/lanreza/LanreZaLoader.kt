package app.lanreza

import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import app.ui.common.emitState
import remote.ApiResult

/**
 * Forwards the API result into the view model's UI state stream.
 */
suspend fun collectUiState(item: ApiResult, viewModel: LanreZaViewModel) {
    emitState(viewModel, viewModel.mutableUiState, item)
}
