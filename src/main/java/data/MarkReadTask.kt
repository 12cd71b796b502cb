package data

import app.sync.PostDetailRequestFactory
import app.sync.jsonBody
import app.sync.load
import au.com.dortelio.domain.model.MessageModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// Marks one message board message as read by the signed-in user.
class MarkReadTask(
    private val repository: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val userName: String?, private val message: MessageModel,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(repository.repository.mediaWrapper) {
        o1(jsonBody("message", "CentreId" to centreId, "UserId" to userId, "Token" to token,
            "UserName" to userName, "MessageId" to message.id), it)
    }
}
