/*
 * Turns the Java members that take a continuation last into Kotlin suspend calls, and gives the
 * view model a top-level updateLikeStatus.
 */
package app.library.details

import app.api.BaseRequest
import app.core.CompositeHolder
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The Java members under the named parameters the review calls pass.

suspend fun CompositeHolder.uploadUserDetails(
    centreId: String, userId: String, token: String, centre: String, username: String, id: String
): BaseRequest = suspendCoroutineUninterceptedOrReturn {
    // The continuation goes in last. The member returns either its result or the suspension
    // marker, and either one is returned as it is.
    uploadUserDetails(centreId, userId, token, centre, username, id, it)
}

fun LibraryDetailsViewModel.updateLikeStatus(reviewId: String, isLiked: Boolean) = updateLikeStatus(reviewId, isLiked)
