/*
 * Submits a review comment for one item and reports progress through the model's commentState.
 * Each call first emits a loading state. It then builds a JSON form from session values plus the
 * item id, adds the review text and wraps the form. The request runs as a SubmitReviewCall through
 * the MediaWrapper held by the saved-state handle. An ObjectRequest result counts as success and
 * its payload is emitted; any other result's label becomes the error message.
 */
package app.library.details

import app.api.ObjectRequest
import app.media2.MediaWrapper
import app.media2.SubmitReviewCall
import app.shimmer.wrap.JsonBuilderUtil
import state.UiState
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LibraryReviewSubmitter(
    private val model: LibraryDetailsViewModel,
    private val id: String,
    private val comment: String,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        model.commentState.emit(UiState(isLoading = true))
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        val centre = oi_2.K()
        val username = ub1.i.Q()
        // Property names are written exactly as the server-side form expects them, so renaming any
        // key changes the request.
        val form = JsonObject()
        form.addProperty("CentreId", centreId)
        form.addProperty("Centre", centre)
        form.addProperty("UserId", userId)
        form.addProperty("Token", token)
        form.addProperty("Username", username)
        form.addProperty("Id", id)
        // Adds the review text and nests the form under "item"
        val item = JsonBuilderUtil.addPropertyAndWrap(form, "Review", comment, "item", form)
        // Requires the saved-state handle's delegate to be a MediaWrapper; otherwise the cast
        // throws before any result state is emitted.
        val delegate = model.savedStateHandle.delegate as MediaWrapper
        val request = delegate.executeRequest(SubmitReviewCall(delegate, item, null))
        if (request is ObjectRequest) {
            model.updateLikeStatus(reviewId = id, isLiked = false)
            model.commentState.emit(
                UiState(data = request.payload)
            )
        } else model.commentState.emit(
            UiState(errorMessage = request.label)
        )
    }
}
