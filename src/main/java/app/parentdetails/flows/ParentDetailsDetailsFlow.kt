/*
 * Publishes the outcome of a parent details load on the view model's detailsFlow through
 * emitState. LoadDetailsAction wraps that call as a suspend (BaseRequest) -> Unit value, so it can
 * be passed wherever such a handler is expected.
 */
package app.parentdetails.flows

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentdetails.ParentDetailsViewModel
import kotlin.coroutines.Continuation

suspend fun ParentDetailsDetailsFlow(
    viewModel: ParentDetailsViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.detailsFlow, data)
}

/** Hands each request of the details load to ParentDetailsDetailsFlow. */
class LoadDetailsAction(private val viewModel: ParentDetailsViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(data: BaseRequest) = ParentDetailsDetailsFlow(viewModel, data)
}
