package app.parentdetails.flows

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentdetails.ParentDetailsViewModel

suspend fun ParentDetailsSaveFlow(
    viewModel: ParentDetailsViewModel,
    data: BaseRequest
) {
    // Save results use saveFlow, kept apart from the details in detailsFlow.
    emitState(viewModel, viewModel.saveFlow, data)
}
