package app.parentdetails.flows

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentdetails.ParentDetailsViewModel

suspend fun ParentDetailsDetailsFlow(
    viewModel: ParentDetailsViewModel,
    data: BaseRequest
) {
    // Detail loads use detailsFlow so they don't mix with save results.
    emitState(viewModel, viewModel.detailsFlow, data)
}
