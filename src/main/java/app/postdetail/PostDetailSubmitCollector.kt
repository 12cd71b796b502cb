/*
 * Runs a tokenV2 call with the stored key, secret, userId and schoolUuid inside the media
 * wrapper's execute and passes execute's result to emitState for attachmentsState.
 */
package app.postdetail

import app.media2.MediaWrapper
import app.ui.common.emitState
import au.com.dortelio.ui.postdetails.PostDetailViewModel
import kotlinx.coroutines.CoroutineScope

class PostDetailSubmitCollector(
    private val viewModel: PostDetailViewModel,
    private val key: String,
    private val secret: String,
    private val userId: String,
    private val schoolUuid: String
) {
    suspend operator fun invoke(emitter: CoroutineScope) {
        // The cast throws ClassCastException if the api's mediaWrapper is not a MediaWrapper, so
        // nothing is emitted in that case.
        val mediaWrapper = viewModel.repository.api.mediaWrapper as MediaWrapper
        viewModel.emitState(
            viewModel.attachmentsState,
            mediaWrapper.execute {
                // Arguments go in key, secret, userId, schoolUuid order, as given to the
                // constructor.
                mediaWrapper.tokenV2(
                    key,
                    secret,
                    userId,
                    schoolUuid
                )
            }
        )
    }
}
