/*
 * Sends a request to delete one comment and reports the outcome through the flow collector.
 * Callers first receive an EmptyRequest. After that they get an ObjectRequest holding true only
 * when the server's result string is "comment_deleted", or an IdNameRequest with a null id and the
 * failure's label.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.deleteComment(
    repository: PostRequestFactory,
    centreId: String,
    userId: String,
    token: String,
    postId: String,
    cmtId: String
) {
    emit(EmptyRequest())
    val api = repository.repository
    val body = JsonRequestFactory.json(api)
    body.addProperty("UserId", userId)
    body.addProperty("Token", token)
    body.addProperty("Id", cmtId)
    body.addProperty("PostId", postId)
    val request = JsonBuilderUtil.addPropertyAndWrap(body, "CentreId", centreId, "comment", body)

    val remote = api.remote
    when (val data = remote.safeApiCall { remote.deleteComment(request) }) {
        is ObjectRequest -> {
            // A missing or non-BaseEntity payload also gives false, so a call that succeeds but
            // returns any other result text reads as not deleted.
            val delete = (data.payload as? BaseEntity)?.result == "comment_deleted"
            emit(ObjectRequest(delete))
        }

        else -> emit(IdNameRequest(null, data.label))
    }
}
