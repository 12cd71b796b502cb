package au.com.dortelio.ui.view.messageview

import app.api.BaseRequest
import app.api.ObjectRequest
import app.message.MessageEvent
import app.sync.CommunityService
import app.sync.jsonBody
import app.sync.pinMessage as pinMessageRequest
import au.com.dortelio.domain.model.MessageModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.last

/**
 * The board's pin and like requests on one message, each answered by its last state: a
 * MessageEvent for the message when it went through, else the failure as it came.
 */
class MessageUseCase(private val community: CommunityService) {

    suspend fun pinMessage(centreId: String, userId: String, token: String, message: MessageModel): BaseRequest =
        flow<BaseRequest> { pinMessageRequest(community, centreId, userId, token, message) }.last()

    // Likes the message, or takes back the user's like; the event carries the new count.
    suspend fun like(centreId: String, userId: String, token: String, userName: String, message: MessageModel): BaseRequest {
        val liked = message.likes.any { it.userId == userId }
        val count = message.likes.size + if (liked) -1 else 1
        val body = jsonBody("message", "CentreId" to centreId, "UserId" to userId, "Token" to token, "Id" to message.id,
            "StaffName" to userName)
        val response = community.api.mediaWrapper.api { V2(body, it) }
        return if (response is ObjectRequest) ObjectRequest(MessageEvent(true, message, count = count)) else response
    }
}
