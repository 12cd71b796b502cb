/*
 * Forwards a request to emitState, so its outcome is published through the view model's uiState.
 */
package app.report.flows

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.reports.ReportsViewModel

suspend fun ReportsUiStateFlow(
    viewModel: ReportsViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.uiState, data)
}
