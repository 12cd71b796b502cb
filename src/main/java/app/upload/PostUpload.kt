package app.upload

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.sync.ChildRequestFactory
import app.sync.uploadFiles
import app.ui.common.emitState
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.upload.UploadViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * Sends the upload screen's post (media/post), or the one being edited (media/post/update, named
 * by editedId), with the observation's day and times. The picked media go up first through the
 * media repository; the post then names their links, the collage layout, the tagged children and
 * the outcomes tagged (tags: the body's names and their texts or lists) and the related post picked
 * (LinkTo, PostModel's linkTo).
 * The answer goes out as an UploadResult.
 */
class PostUpload(
    private val services: ChildRequestFactory,
    private val editedId: String?,
    private val centreId: String, private val userId: String, private val token: String,
    private val title: String, private val text: String,
    private val obDate: String, private val obStart: String, private val obEnd: String, private val grid: String?,
    private val media: List<*>?, private val children: List<*>, private val tags: Map<String, Any?>?, private val related: String?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val picked = media.orEmpty().filterIsInstance<MediaModel>()
        val uploaded = if (picked.isEmpty()) null else services.service.uploadFiles("media/$centreId/", true, "", picked, "post")
        // An empty link means an upload failed: the post is not sent.
        if (uploaded != null && uploaded.urls.isEmpty()) return collector.emit(ObjectRequest(UploadResult(null, false)))
        val post = JsonObject().apply {
            if (!editedId.isNullOrEmpty()) addProperty("Id", editedId)
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Title", title)
            addProperty("Post", text)
            addProperty("ObDate", obDate)
            addProperty("ObStart", obStart)
            addProperty("ObEnd", obEnd)
            // An edited post keeps its children unless some were tagged, and its media unless new
            // ones were picked.
            val tagged = children.filterIsInstance<UserModel>()
            if (tagged.isNotEmpty() || editedId.isNullOrEmpty()) addProperty("Children", tagged.joinToString(",") { it.id })
            if (uploaded != null || editedId.isNullOrEmpty()) {
                addProperty("MediaUrl", uploaded?.urls.orEmpty())
                addProperty("MediaType", uploaded?.mediaType.orEmpty())
                addProperty("Grid", grid.orEmpty())
            }
            // An edited post keeps its outcomes unless some were tagged.
            tags?.forEach { (name, value) -> add(name, Gson().toJsonTree(value)) }
            // An edited post keeps its related post unless another was picked.
            if (!related.isNullOrEmpty() || editedId.isNullOrEmpty()) addProperty("LinkTo", related.orEmpty())
        }
        val body = JsonObject().apply { add("media", post) }
        val wrapper = services.repository.mediaWrapper
        val response = if (editedId.isNullOrEmpty()) wrapper.api { T2(body, it) } else wrapper.api { b1(body, it) }
        if (response !is ObjectRequest) return collector.emit(ObjectRequest(UploadResult(response.label, false)))
        val result = (response.payload as BaseEntity?)?.result
        collector.emit(ObjectRequest(UploadResult(null, result == (if (editedId.isNullOrEmpty()) "added" else "updated"))))
    }
}

// Hands the send's states to the upload screen's events (UploadResultObserver).
class UploadPostHandler(private val model: UploadViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.eventChannel as FlowCollector<UiState>, request)
}
