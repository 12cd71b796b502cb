/*
 * For each BaseRequest, calls submitPost with the safeExecute string when the payload is true,
 * then always passes the request to emitState for isLoading.
 */
package app.postdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailToggleCollector(
    private val viewModel: PostDetailViewModel,
    private val safeExecute: String
) {
    suspend operator fun invoke(emitter: BaseRequest) {
        val isConsent = emitter.payload == true
        // submitPost finishes before emitState runs, so isLoading is updated only after the submit
        // returns.
        if (isConsent) viewModel.submitPost(safeExecute, true)
        viewModel.emitState(viewModel.isLoading, emitter)
    }
}
