/*
 * Uploads any attached files, then posts a comment that carries the resulting media URL, reporting
 * progress and outcome as BaseRequest values on the collector. addComment emits an EmptyRequest,
 * may stop early with an upload-failure IdNameRequest, and otherwise sends a JSON body nested
 * under "comment" through the repository's remote. PostTextCall passes its stored ids and the
 * lambda argument to a load over service.api.mediaWrapper.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import res.StringRes
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.addComment(
    services: ChildRequestFactory,
    token: String,
    centreId: String,
    userId: String,
    userType: String,
    postId: String,
    comment: String,
    username: String,
    centreName: String,
    centre: String,
    uploadUrls: List<*>?
) {
    // The EmptyRequest goes out before any upload or network call, so a collector gets a first
    // value even when a later step fails.
    emit(EmptyRequest())

    // Without files to upload, the comment is sent with an empty media URL.
    val urls = if (uploadUrls.isNullOrEmpty()) "" else {
        val uploadResponse = services.service.uploadFiles(
            centreName, true, "", uploadUrls, ""
        )

        // An empty URL in the upload response counts as a failed upload; returning after the emit
        // means no comment request is sent.
        if (uploadResponse.url.isEmpty()) {
            return emit(IdNameRequest(StringRes.upload_fails))
        }

        uploadResponse.url
    }

    val json = JsonObject()
    json.addProperty("Token", token)
    json.addProperty("UserId", userId)
    json.addProperty("PostId", postId)
    json.addProperty("Comment", comment)
    json.addProperty("UserType", userType)
    json.addProperty("Centre", centre)
    json.addProperty("CentreId", centreId)
    json.addProperty("Username", username)
    json.addProperty("MediaUrl", urls)
    val body = JsonObject()
    body.add("comment", json)

    val remote = services.repository.remote
    val response = remote.execute { remote.addCommentCall(body) }

    // Only an ObjectRequest counts as success; its payload is not read, and the collector just
    // gets true.
    if (response is ObjectRequest) {
        return emit(ObjectRequest(true))
    }

    emit(IdNameRequest(null, response.label))
}

// A post's comments, reloaded after each change (PostDetailViewModel.submitPost(postId, flag)).
class PostTextCall(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String,
    private val postId: String, private val flag: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(service.api.mediaWrapper) {
        a2(centreId, userId, token, postId, it)
    }
}
