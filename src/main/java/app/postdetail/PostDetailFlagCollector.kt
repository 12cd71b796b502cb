/*
 * For each BaseRequest, calls submitPost with userId when the payload is true, then always passes
 * the request to emitState for reactionsState.
 */
package app.postdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailFlagCollector(
    private val viewModel: PostDetailViewModel,
    private val userId: String
) {
    suspend operator fun invoke(emitter: BaseRequest) {
        // Null or non-Boolean payloads compare false, so only emitState runs for them.
        val isConsent = emitter.payload == true
        if (isConsent) viewModel.submitPost(userId, true)
        viewModel.emitState(viewModel.reactionsState, emitter)
    }
}
