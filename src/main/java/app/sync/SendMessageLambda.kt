/*
 * Posts a new message or edits an existing one, and sends likes. SendMessageLambda first emits
 * EmptyRequest and uploads any attachments to get a media URL. It then builds a body under
 * "message" and emits a Boolean ObjectRequest that says whether the server gave the expected
 * answer. SendMessageRequest hands a like toggle to load and turns the answer into a MessageEvent.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.message.MessageEvent
import au.com.dortelio.R
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.domain.model.UserModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.flow.FlowCollector
import app.api.ApiContext
import kotlin.coroutines.Continuation

class SendMessageLambda(
    private val savedState         : Any?,
    private val attachments        : List<File>?,
    private val services           : ChildRequestFactory,
    private val uploadName         : String,
    private val mediaPath          : String?,
    private val messageId          : String?,
    private val centreId           : String,
    private val centreName         : String,
    private val userId             : String,
    private val token              : String,
    private val staffName          : String,
    private val message            : String,
    private val staff              : List<UserModel>
){

    suspend fun run(){


        val emit = savedState as FlowCollector<BaseRequest>

        emit.emit(EmptyRequest())

        // With no attachments, the media URL is an empty string and no upload is made.
        val mediaUrl = if (attachments.isNullOrEmpty())
            ""
        else {
            val response = services.service.uploadFiles(uploadName, true, "", attachments, mediaPath ?: "")
            // An empty URL from the upload ends the run with upload_fails, before any message is
            // sent.
            if (response.url.isEmpty()) {
                emit.emit(IdNameRequest(R.string.upload_fails))
                return
            }

            response.url
        }

        val messageJson = JsonObject().apply {
            // A present messageId adds Id to the body, and below it selects updateMessage instead
            // of sendMessage.
            if (!messageId.isNullOrEmpty()) addProperty("Id", messageId)
            addProperty("CentreId"  , centreId)
            addProperty("Centre"    , centreName)
            addProperty("UserId"    , userId)
            addProperty("Token"     , token)
            addProperty("StaffName" , staffName)
            addProperty("Message"   , message)
            addProperty("MediaUrl"  , mediaUrl)
        }

        // Each staff member adds its id and name at the same index, so the two arrays line up.
        val staffIdArray = mutableListOf<String>()
        val staffNameArray = mutableListOf<String>()

        if (!staff.isNullOrEmpty()) {
            staff.forEach {
                staffIdArray.add(it.id)
                staffNameArray.add(it.name)
            }
        }

        messageJson.add("StaffIdArray", Gson().toJsonTree(staffIdArray))
        messageJson.add("StaffNameArray", Gson().toJsonTree(staffNameArray))

        val body = JsonObject().apply { add("message", messageJson)}

        val response = if (messageId.isNullOrEmpty()) services.repository.mediaWrapper.sendMessage(body)
        else services.repository.mediaWrapper.updateMessage(body)

        if (response !is ObjectRequest) {
            // Only the label is passed on here, with a null key.
            emit.emit(IdNameRequest(null, response.label))
            return
        }

        // For a new message the answer must be "message_posted", and for an edit it must be
        // "updated". Any other answer, or a null payload, emits false.
        val result = response.payload as BaseEntity?

        if (messageId.isNullOrEmpty()) emit.emit(ObjectRequest(result?.result == "message_posted"))
        else emit.emit(ObjectRequest(result?.result == "updated"))
    }
}

// Likes the message, or takes the user's like back, as the server answers ("liked" or "unliked");
// the event carries the new count.
class SendMessageRequest(
    private val api: ApiContext,
    private val centreId: String, private val userId: String, private val token: String, private val message: MessageModel,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(api.mediaWrapper, { payload ->
        val result = (payload as BaseEntity?)?.result
        // The count comes from the current likes. With 3 likes, "liked" gives 4, while "unliked"
        // or any other answer gives 2. The event counts as a success only for "liked" or
        // "unliked".
        MessageEvent(result == "liked" || result == "unliked", message, count = message.likes.size + if (result == "liked") 1 else -1)
    }) {
        V2(jsonBody("message", "CentreId" to centreId, "UserId" to userId, "Token" to token, "Id" to message.id), it)
    }
}
