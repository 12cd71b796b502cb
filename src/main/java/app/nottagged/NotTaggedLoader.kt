package app.nottagged

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.nottagged.NotTaggedViewModel

/**
 * Forwards the request result into notTaggedState of the not-tagged view model.
 */
suspend inline fun NotTaggedLoader(viewModel: NotTaggedViewModel, scope: BaseRequest) {
    viewModel.emitState(viewModel.notTaggedState, scope)
}
