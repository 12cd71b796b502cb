package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonBuilderUtil as JsonWrapper
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import event.PostEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flips the post's current pin state. Emits EmptyRequest first, then exactly one result or error
 * request.
 */
class PinPostCall(
    private val homeFragment: HomeFragment,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val post: PostModel,
) {
    suspend operator fun FlowCollector<BaseRequest>.invoke() {
        emit(EmptyRequest())
        val pinned = !post.isPinned
        val api = homeFragment.api
        val inner = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Id", post.id)
            addProperty("Pinned", pinned)
        }
        val body = JsonWrapper.wrapJson(inner, "CentreId", centreId, "posts", inner)
        when (val base = api.mediaWrapper.pinPost(body)) {
            is ObjectRequest -> {
                // Any result other than "unpinned" is reported as pinned, including a null
                // payload. This holds whatever value was sent.
                val entity = base.payload as BaseEntity?
                emit(ObjectRequest(PostEvent(true, post, isPinned = entity?.result != "unpinned")))
            }
            else -> emit(IdNameRequest(base.key, base.label))
        }
    }
}
