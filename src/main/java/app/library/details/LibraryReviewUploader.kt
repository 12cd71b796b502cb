/*
 * Sends the request for one review id through the saved-state handle's uploadUserDetails and
 * reports through likeState. It emits loading first, then the request's label as an error unless
 * the result is an ObjectRequest.
 */
package app.library.details

import app.api.ObjectRequest
import state.UiState
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1

class LibraryReviewUploader(
    private val model: LibraryDetailsViewModel,
    private val reviewId: String
) {
    suspend fun upload() {
        model.likeState.emit(value = UiState(isLoading = true))
        val request = model.savedStateHandle.uploadUserDetails(
            centreId = oi_2.J(),
            userId = oi_2.Y(),
            token = oi_2.W(),
            centre = oi_2.K(),
            username = ub1.i.Q(),
            id = reviewId
        )
        // On success nothing more is emitted to likeState here; only updateLikeStatus is called.
        if (request is ObjectRequest) {
            model.updateLikeStatus(reviewId = reviewId, isLiked = false)
        } else model.likeState.emit(UiState(errorMessage = request.label))
    }
}
