package app.qip

import app.api.BaseRequest
import app.base.emitToFlow
import au.com.dortelio.ui.qip.QIPViewModel
import kotlin.coroutines.Continuation

/**
 * Status requests target mutableEvents; the notes collector targets mutableStatus instead.
 */
internal suspend fun collectQipStatus(viewModel: QIPViewModel, request: BaseRequest) {
    emitToFlow(viewModel, viewModel.mutableEvents, request)
}

/** Hands each request of the flow it collects to collectQipStatus. */
class QIPStatusCollector(private val model: QIPViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = collectQipStatus(model, request)
}
