/*
 * Passes each BaseRequest to emitState with the post detail view model's commentState; the
 * continuation argument defaults to null, so callers may omit it.
 */
package app.postdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailLoadCollector(
    private val viewModel: PostDetailViewModel, continuation: kotlin.coroutines.Continuation<*>? = null
) : suspend (BaseRequest) -> Unit {
    override suspend operator fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.commentState, emitter)
    }
}
