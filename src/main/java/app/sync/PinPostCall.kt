/*
 * Holds post-related calls that run as suspend functions on a FlowCollector. PinPostCall sends the
 * opposite of a post's pinned state and emits a PostEvent. UserPostCall hands its collector to the
 * loadPostLikes extension. PostQueryCall and PostLookupCall pass their arguments to the generic
 * load helper over the repository's mediaWrapper, and only PostQueryCall maps checklist entities
 * to models.
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonBuilderUtil as JsonWrapper
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import app.post.PostEvent
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import au.com.dortelio.entity.ChecklistEntity

class PinPostCall(
    private val homeFragment: PostRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val post: PostModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>): Unit = with(collector) {
        emit(EmptyRequest())
        // The value sent is the opposite of the post's current state: a pinned post is sent with
        // Pinned false, an unpinned one with true.
        val pinned = !post.isPinned
        val api = homeFragment.repository
        val inner = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Id", post.id)
            addProperty("Pinned", pinned)
        }
        val body = JsonWrapper.wrapJson(inner, "CentreId", centreId, "posts", inner)
        when (val base = api.mediaWrapper.pinPost(body)) {
            is ObjectRequest -> {
                // The event's first flag is always true here. Its pinned field is false only when
                // the result is "unpinned", so a null payload or any other result reports the post
                // as pinned. Example: unpinning a pinned post with result "unpinned" gives pinned
                // = false.
                val entity = base.payload as BaseEntity?
                emit(ObjectRequest(PostEvent(true, post, pinned = entity?.result != "unpinned")))
            }
            else -> emit(IdNameRequest(base.key, base.label))
        }
    }
}

// Likes a post; emits the post event with the new like count.
// A like: PostViewModel.likePost hands the user id, token and user name; the first commit's
// loadPostLikes sends it and puts the answer's like count and likers into the post.
class UserPostCall(
    private val factory: PostRequestFactory,
    private val userId: String, private val token: String, private val userName: String, private val post: PostModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The cast is unchecked because generic types are erased at runtime. It lets loadPostLikes,
     * which needs a FlowCollector<BaseRequest>, emit into this Any? collector.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<BaseRequest>).loadPostLikes(factory, userId, token, userName, post)
}

// The checklists of one type for one date.
class PostQueryCall(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val filter: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The mapper turns a null payload into null and maps each list element to a checklist model.
     * Because the list cast is unchecked, an element of another type fails only when it reaches
     * the mapper.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<ChecklistEntity>?)?.map { e -> EntityMapper.toCheckListModel(e) } }) {
            f1(centreId, userId, token, filter, date, it)
        }
}

// The casual-day vacancies of the week that starts on weekStarting.
class PostLookupCall(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val filter: String, private val weekStarting: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper) { D2(centreId, userId, token, filter, weekStarting, it) }
}
