package app.sync

import au.com.dortelio.domain.model.PostModel
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.post.PostEvent
import app.media2.ApiClient
import app.media2.NotificationRequest
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostNotificationSender(
    private val post: PostModel,
    private val repository: PostDetailRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {
    fun send(): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        // The body sent is {"notification": {UserId, Token, Id, CentreId}}, with Id taken from the
        // post.
        val request = JsonObject()
        request.addProperty("UserId", userId)
        request.addProperty("Token", token)
        request.addProperty("Id", post.id)
        request.addProperty("CentreId", centreId)
        val payload = JsonObject()
        payload.add("notification", request)
        val apiClient = repository.dataSource.apiHelper as ApiClient
        val response = apiClient.safeApiCall(
            NotificationRequest(apiClient, payload)
        )
        if (response !is ObjectRequest) {
            emit(IdNameRequest(response.key, response.label))
            return@flow
        }
        // Success is judged only by the response type; the response payload is never read.
        emit(ObjectRequest(PostEvent(true, post)))
    }
}
