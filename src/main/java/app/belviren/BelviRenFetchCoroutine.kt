package app.belviren

import app.api.BaseRequest
import app.ui.common.emitResult
import au.com.dortelio.ui.belviren.BelviRenViewModel

/**
 * Passes value and the view model's mutable state to emitResult.
 */
suspend fun fetchBelviRen(viewModel: BelviRenViewModel, value: BaseRequest) {
    emitResult(viewModel, viewModel.mutableState, value)
}
