package app.qip

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.qip.QIPViewModel

/**
 * Status requests target mutableEvents; the notes collector targets mutableStatus instead.
 */
internal suspend fun collectQipStatus(viewModel: QIPViewModel, request: BaseRequest) {
    emitToFlow(viewModel, viewModel.mutableEvents, request)
}
