/*
 * Hands a request to emitState with the view model's mutableStatus as the target.
 */
package app.qip

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.qip.QIPViewModel

internal suspend fun collectQipNotes(viewModel: QIPViewModel, request: BaseRequest) {
    emitState(viewModel, viewModel.mutableStatus, request)
}
