package app.feedback.submit

import au.com.dortelio.entity.BaseEntity
import app.sync.RemoteRequests
import app.sync.jsonBody
import app.sync.load
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Sends a parent's feedback on a post (posts/feedback/add, body {"feedback": {...}}). */
class AddPostFeedbackSubmitJob(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val userName: String, private val postId: String, private val comments: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    // The screen is told whether the feedback went in.
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(requests.source.mediaWrapper, { (it as BaseEntity?)?.result == "feedback_provided" }) {
        E(jsonBody("feedback", "CentreId" to centreId, "UserId" to userId, "Token" to token,
            "UserName" to userName, "PostId" to postId, "Comments" to comments), it)
    }
}
