/*
 * Forwards a request to emitState, with nappyChannel as the target. The class wraps the same call
 * as a suspend function value, so a collector can invoke it once per request.
 */
package app.report.nappychanges

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.nappychanges.NappyViewModel
import kotlin.coroutines.Continuation

suspend inline fun NappyStatsLoader(
    viewModel: NappyViewModel,
    scope: BaseRequest
) {
    viewModel.emitState(viewModel.nappyChannel, scope)
}

/** Hands each request of the flow it collects to NappyStatsLoader. */
class NappyStatsLoader(private val model: NappyViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    /**
     * This resolves to the two-argument top-level function, so it is not a recursive call to
     * invoke.
     */
    override suspend fun invoke(request: BaseRequest) = NappyStatsLoader(model, request)
}
