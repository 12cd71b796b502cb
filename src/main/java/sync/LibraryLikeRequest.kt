/*
 * Sends one like or unlike as a JSON body through the event source's media wrapper. It emits a
 * loading marker, then the call's result as it comes back.
 */
package sync

import app.api.EmptyRequest
import app.media2.MediaWrapper
import app.sync.EventRequests
import app.sync.jsonBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// Likes a library item, or with isLiked false takes the like back (library/like).
class LibraryLikeRequest(
    private val requests: EventRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val itemId: String, private val isLiked: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val wrapper = requests.source.delegate as MediaWrapper
        collector.emit(wrapper.api {
            // Liking and unliking use the same call and body; only the Liked field differs.
            g2(jsonBody("library", "CentreId" to centreId, "UserId" to userId, "Token" to token, "Id" to itemId, "Liked" to isLiked), it)
        })
    }
}
