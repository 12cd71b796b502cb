package app.qip

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.qip.QIPViewModel

/**
 * Notes requests target mutableStatus, while status requests go to mutableEvents.
 */
internal suspend fun collectQipNotes(viewModel: QIPViewModel, request: BaseRequest) {
    emitToFlow(viewModel, viewModel.mutableStatus, request)
}
