/*
 * Forwards a request to emitState, with the view model's mutableState as the target.
 */
package app.elterex

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.hazardlogs.list.ElteRexViewModel

suspend inline fun ElteRexLoader(viewModel: ElteRexViewModel, scope: BaseRequest) {
    viewModel.emitState(viewModel.mutableState, scope)
}
