/*
 * Submits feedback text for a post and emits whether the server accepted it. The flow first
 * receives an EmptyRequest. It then gets an ObjectRequest holding true only for the result
 * "feedback_provided", or false for any other or missing result. If the call does not return an
 * ObjectRequest, it gets an IdNameRequest with a null id and the failure label instead.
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

suspend fun FlowCollector<BaseRequest>.submitFeedback(
    repository: RemoteRequests,
    centreId: String,
    userId: String,
    token: String,
    username: String,
    postId: String,
    description: String
) {
    emit(EmptyRequest())
    val api = repository.source
    val body = JsonRequestFactory.json(api)
    body.addProperty("UserId", userId)
    body.addProperty("Username", username)
    body.addProperty("Token", token)
    body.addProperty("CentreId", centreId)
    body.addProperty("PostId", postId)
    val feedback = JsonBuilderUtil.addPropertyAndWrap(body, "Comment", description, "feedback", body)

    val remote = api.remote
    when (val data = remote.safeApiCall { remote.feedback(feedback) }) {
        is ObjectRequest -> {
            val result = (data.payload as? BaseEntity)?.result == "feedback_provided"
            emit(ObjectRequest(result))
        }

        else -> emit(IdNameRequest(null, data.label))
    }
}
