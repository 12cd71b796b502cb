/*
 * Forwards a request to emitState targeting uiState. The fragment's fetchData routes each room
 * report result here.
 */
package app.report.nappychanges

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.nappychanges.NappyViewModel

suspend inline fun NappyReportLoader(
    viewModel: NappyViewModel,
    scope: BaseRequest
) {
    viewModel.emitState(viewModel.uiState, scope)
}
