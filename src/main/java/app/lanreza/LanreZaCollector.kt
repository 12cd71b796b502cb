package app.lanreza

import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel
import common.emitResult
import remote.ApiResult

/**
 * Forwards the API result into the view model's content stream.
 */
suspend fun collectContentState(viewModel: LanreZaViewModel, result: ApiResult) {
    emitResult(viewModel, viewModel.mutableContent, result)
}
