/*
 * Forwards a request to emitState, with the view model's goalsState as the target.
 */
package app.garnoto

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.garnoto.goals.GarnoToViewModel

suspend inline fun GarnoToLoader(viewModel: GarnoToViewModel, scope: BaseRequest) {
    viewModel.emitState(viewModel.goalsState, scope)
}
