package app.report.nappychanges

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.nappychanges.NappyViewModel

/**
 * Sends the result to nappyChannel, apart from uiState and errorChannel.
 */
suspend inline fun NappyStatsLoader(
    viewModel: NappyViewModel,
    scope: BaseRequest
) {
    viewModel.emitState(viewModel.nappyChannel, scope)
}
