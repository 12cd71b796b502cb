/*
 * Holds several suspend-function classes that each take a FlowCollector and drive one post-related
 * request for a centre. PostNotificationSender builds its JSON body itself and runs it through
 * safeApiCall inside a cold flow forwarded with emitAll. The three loaders delegate to a load
 * extension on the collector. PostSaver hands the collector to PostDetailsTask.
 */
package app.sync

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.domain.model.PostModel
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.post.PostEvent
import app.media2.MediaWrapper as ApiClient
import app.media2.NotificationRequest
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.coroutineScope
import app.mapper.EntityMapper
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.entity.BaseEntity

class PostNotificationSender(
    private val post: PostModel,
    private val repository: PostDetailRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow {
        emit(EmptyRequest())
        // The identifiers are nested under a "notification" object, the same wrapping the other
        // senders use with their own keys.
        val request = JsonObject()
        request.addProperty("UserId", userId)
        request.addProperty("Token", token)
        request.addProperty("Id", post.id)
        request.addProperty("CentreId", centreId)
        val payload = JsonObject()
        payload.add("notification", request)
        val apiClient = repository.repository.apiHelper
        val response = apiClient.safeApiCall(
            NotificationRequest(apiClient, payload)
        )
        if (response !is ObjectRequest) {
            emit(IdNameRequest(response.key, response.label))
            return@flow
        }
        // Success ignores the response payload and reports the same post that was passed in,
        // wrapped in a PostEvent with true.
        emit(ObjectRequest(PostEvent(true, post)))
    })
}

// The unread message board count.
class UnreadCountLoader(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper) { F0(centreId, userId, token, it) }
}

// Whether the centre may still post (its post limit).
class PostCountLoader(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper) { v2(centreId, it) }
}

// The centre's regular visitors.
class PostDetailLoader(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            W1(centreId, userId, token, it)
        }
}

// A post's likers and its children's goals (PostDetailsTask), for the post info.
class PostSaver(
    private val post: PostModel,
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        with(PostDetailsTask(post, collector as FlowCollector<BaseRequest>, factory, centreId, userId, token)) { invoke() }
    }
}
