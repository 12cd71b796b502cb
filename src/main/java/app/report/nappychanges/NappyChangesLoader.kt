/*
 * Forwards a request to emitState targeting errorChannel. The fragment routes per-child nappy
 * lookups here.
 */
package app.report.nappychanges

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.nappychanges.NappyViewModel

suspend inline fun NappyChangesLoader(
    viewModel: NappyViewModel,
    scope: BaseRequest
) {
    viewModel.emitState(viewModel.errorChannel, scope)
}
