/*
 * Feeds each request of a collected flow into the QIP view model's mutableEvents through
 * emitState. QIPStatusCollector is the suspend function object that flow collection calls.
 */
package app.qip

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.qip.QIPViewModel
import kotlin.coroutines.Continuation

internal suspend fun collectQipStatus(viewModel: QIPViewModel, request: BaseRequest) {
    emitState(viewModel, viewModel.mutableEvents, request)
}

/** Hands each request of the flow it collects to collectQipStatus. */
class QIPStatusCollector(private val model: QIPViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = collectQipStatus(model, request)
}
