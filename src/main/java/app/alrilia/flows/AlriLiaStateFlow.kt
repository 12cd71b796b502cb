/*
 * Forwards a request to emitState, which publishes its outcome through the view model's
 * mutableState.
 */
package app.alrilia.flows

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.alrilia.AlriLiaViewModel

suspend fun AlriLiaStateFlow(
    viewModel: AlriLiaViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.mutableState, data)
}
