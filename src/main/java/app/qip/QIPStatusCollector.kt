package app.qip

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.qip.QIPViewModel

/**
 * Status requests target mutableEvents; the notes collector targets mutableStatus instead.
 */
internal suspend fun collectQipStatus(viewModel: QIPViewModel, request: BaseRequest) {
    emitState(viewModel, viewModel.mutableEvents, request)
}
