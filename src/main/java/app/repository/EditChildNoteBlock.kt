package app.repository

import app.api.ObjectRequest
import app.media2.ChildNoteRequest
import app.sync.PostDetailRequestFactory
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Saves a child's note (the one with noteId, a new one when it is empty) and emits the request's
 * result (true once saved). The trailing continuation some callers pass is not used.
 */
class EditChildNoteBlock(
    private val repository: PostDetailRequestFactory,
    private val centreId: String,
    private val centreName: String,
    private val userId: String,
    private val userName: String,
    private val token: String,
    private val childId: String,
    private val noteId: String,
    private val note: String,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val body = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("CentreName", centreName)
            addProperty("UserId", userId)
            addProperty("UserName", userName)
            addProperty("Token", token)
            addProperty("ChildId", childId)
            addProperty("NoteId", noteId)
            addProperty("Note", note)
        }
        val media = repository.repository.mediaWrapper
        // A saved note is true, as the profile's note result reads it; a failure goes on as it came.
        val response = media.execute(ChildNoteRequest(media, body))
        collector.emit(if (response is ObjectRequest) ObjectRequest(response.payload != null) else response)
    }
}
