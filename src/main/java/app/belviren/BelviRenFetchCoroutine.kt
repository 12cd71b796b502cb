package app.belviren

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.belviren.BelviRenViewModel

/**
 * Passes value and the view model's mutable state to emitState.
 */
suspend fun fetchBelviRen(viewModel: BelviRenViewModel, value: BaseRequest) {
    emitState(viewModel, viewModel.mutableState, value)
}
