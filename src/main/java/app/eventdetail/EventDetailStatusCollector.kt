package app.eventdetail

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

/**
 * Targets eventChannel rather than mutableState, unlike the refresh collector for the same view
 * model.
 */
internal suspend fun collectEventDetailStatus(viewModel: EventDetailViewModel, request: BaseRequest) {
    emitToFlow(viewModel, viewModel.eventChannel, request)
}
