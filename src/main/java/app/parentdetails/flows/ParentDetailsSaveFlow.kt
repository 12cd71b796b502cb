/*
 * Publishes the outcome of a parent details save on the view model's saveFlow through emitState.
 * SaveDetailsAction wraps that call as a suspend (BaseRequest) -> Unit value, so it can serve as a
 * handler for the save request.
 */
package app.parentdetails.flows

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.parentdetails.ParentDetailsViewModel
import kotlin.coroutines.Continuation

suspend fun ParentDetailsSaveFlow(
    viewModel: ParentDetailsViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.saveFlow, data)
}

/** Hands each request of the details save to ParentDetailsSaveFlow. */
class SaveDetailsAction(private val viewModel: ParentDetailsViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(data: BaseRequest) = ParentDetailsSaveFlow(viewModel, data)
}
