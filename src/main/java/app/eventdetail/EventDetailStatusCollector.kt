package app.eventdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.eventdetail.EventDetailViewModel

/**
 * Targets eventChannel rather than mutableState, unlike the refresh collector for the same view
 * model.
 */
internal suspend fun collectEventDetailStatus(viewModel: EventDetailViewModel, request: BaseRequest) {
    emitState(viewModel, viewModel.eventChannel, request)
}
