package au.com.dortelio.ui.view.messageview

import app.api.ApiContext
import app.api.BaseRequest
import app.api.ObjectRequest
import app.message.MessageEvent
import app.sync.jsonBody
import au.com.dortelio.domain.model.MessageModel
import com.google.gson.JsonObject

/**
 * The board's pin and like requests on one message. A request that went through is answered as
 * a MessageEvent for the message; any other answer is passed on as it came.
 */
class MessageUseCase(private val api: ApiContext) {

    private fun body(centreId: String, userId: String, token: String, vararg fields: Pair<String, Any?>): JsonObject =
        jsonBody("message", "CentreId" to centreId, "UserId" to userId, "Token" to token, *fields)

    private fun BaseRequest.toEvent(event: MessageEvent): BaseRequest = if (this is ObjectRequest) ObjectRequest(event) else this

    suspend fun pinMessage(centreId: String, userId: String, token: String, message: MessageModel): BaseRequest =
        api.mediaWrapper.pinMessage(body(centreId, userId, token, "Id" to message.id)).toEvent(MessageEvent(true, message))

    // Likes the message, or takes back the user's like; the event carries the new count.
    suspend fun like(centreId: String, userId: String, token: String, userName: String, message: MessageModel): BaseRequest {
        val liked = message.likes.any { it.userId == userId }
        val count = message.likes.size + if (liked) -1 else 1
        return api.mediaWrapper.api { V2(body(centreId, userId, token, "Id" to message.id, "StaffName" to userName), it) }
            .toEvent(MessageEvent(true, message, count = count))
    }
}
