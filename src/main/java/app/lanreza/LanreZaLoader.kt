package app.lanreza

import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import app.ui.common.emitState
import app.api.BaseRequest as ApiResult

/**
 * Forwards the API result into the view model's UI state stream.
 */
suspend fun collectUiState(item: ApiResult, viewModel: LanreZaViewModel) {
    emitState(viewModel, viewModel.mutableUiState, item)
}
