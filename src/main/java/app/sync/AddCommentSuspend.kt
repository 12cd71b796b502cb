/*
 * Posts a comment on a message through the remote data source and reports progress to the given
 * flow collector. The collector first receives an EmptyRequest. It then receives either an
 * IdNameRequest carrying the failed call's key and label, or an ObjectRequest wrapping a
 * MessageEvent built from the call's result, the original message and a comment model built
 * locally.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.message.MessageEvent as MessageResult
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun PostDetailRequestFactory.addCommentSuspend(
    emitter: FlowCollector<Any?>,
    centreId: String,
    userId: String,
    token: String,
    model: MessageModel,
    comment: String
) {
    // Emitted before any network work, so the collector's first value is always an EmptyRequest.
    emitter.emit(EmptyRequest())

    // Request body: { "message": { Id, Token, UserId, Comment, CentreId } }
    val messageObject = JsonObject()
    messageObject.addProperty("Id", model.id)
    messageObject.addProperty("Token", token)
    messageObject.addProperty("UserId", userId)
    messageObject.addProperty("Comment", comment)
    messageObject.addProperty("CentreId", centreId)
    val body = JsonObject()
    body.add("message", messageObject)

    val remoteDataSource = repository.remoteDataSource
    remoteDataSource.safeApiCall { remoteDataSource.messageComment(body) }.let { request ->
        if (request !is ObjectRequest) {
            // Any outcome other than ObjectRequest is passed on as a failure, keeping only its key
            // and label.
            emitter.emit(IdNameRequest(request.key, request.label))
        } else {
            // The new comment is built locally from the sent text, not read back from the
            // response; message and text both hold the same string.
            val commentModel = CommentModel().copy(
                message = comment,
                createdAt = oi_2.Y(),
                createdBy = ub1.i.Q(),
                // The row shows the text and the author by these names.
                text = comment, staffId = oi_2.Y(), staffName = ub1.i.Q(),
            )

            // A null payload or result reaches ub1.b as null, together with the literal
            // "commented".
            val message = ub1.b((request.payload as BaseEntity?)?.result, "commented")
            val messageResult = MessageResult(message, model, commentModel)
            emitter.emit(ObjectRequest(messageResult))
        }
    }
}
