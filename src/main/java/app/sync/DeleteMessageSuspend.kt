package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.message.MessageResult
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel
import com.google.android.gms.internal.ads.ub1
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun NotificationService.deleteMessageSuspend(
    emitter: FlowCollector<Any?>,
    isReply: Boolean,
    centreId: String,
    userId: String,
    token: String,
    model: MessageModel,
    commentModel: CommentModel
) {
    // Emitted before either branch runs, so collectors receive it ahead of the delete result.
    emitter.emit(EmptyRequest())

    // Both branches wrap their fields under "message". Only the reply branch adds the comment text
    // and calls deleteComment instead of deleteMessage.
    val request = when (isReply) {
        true -> {
            // Deletes a single comment of the message
            val messageObject = JsonObject()
            messageObject.addProperty("Token", token)
            messageObject.addProperty("UserId", userId)
            messageObject.addProperty("Id", model.id)
            messageObject.addProperty("CentreId", centreId)
            messageObject.addProperty("Comment", commentModel.message)
            val body = JsonObject()
            body.add("message", messageObject)
            val remoteDataSource = api.remoteDataSource
            remoteDataSource.safeApiCall { remoteDataSource.deleteMessageComment(body) }
        }
        else -> {
            // Deletes the whole message
            val messageObject = JsonObject()
            messageObject.addProperty("Token", token)
            messageObject.addProperty("UserId", userId)
            messageObject.addProperty("Id", model.id)
            messageObject.addProperty("CentreId", centreId)
            val body = JsonObject()
            body.add("message", messageObject)
            val remoteDataSource = api.remoteDataSource
            remoteDataSource.safeApiCall { remoteDataSource.deleteMessage(body) }
        }
    }
    request.let {
        // Any non-ObjectRequest result is forwarded as an IdNameRequest with its key and label,
        // and no MessageResult is built.
        when (it) {
            is ObjectRequest -> {
                // commentModel is passed even when the whole message was deleted. isReply lets
                // collectors tell the two cases apart.
                val data = MessageResult(
                    message = ub1.b((it.payload as BaseEntity?)?.result, "deleted"),
                    model = model,
                    commentModel = commentModel,
                    isReply = isReply
                )

                emitter.emit(ObjectRequest(data))
            }

            else -> {
                emitter.emit(IdNameRequest(it.key, it.label))
            }
        }
    }
}
