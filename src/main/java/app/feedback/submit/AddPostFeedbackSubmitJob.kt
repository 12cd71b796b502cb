/*
 * Holds the request's arguments until the flow is collected. invoke then runs submitFeedback on
 * that flow's collector, so each request state it emits goes downstream.
 */
package app.feedback.submit

import app.api.BaseRequest
import app.sync.RemoteRequests
import app.sync.submitFeedback
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Sends a parent's feedback on a post through the first commit's submitFeedback (posts/feedback/add). */
class AddPostFeedbackSubmitJob(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val userName: String, private val postId: String, private val comments: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The cast only narrows the element type, since each BaseRequest emitted is also an Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<BaseRequest>).submitFeedback(requests, centreId, userId, token, userName, postId, comments)
}
