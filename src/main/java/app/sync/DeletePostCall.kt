package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonWrapper
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import event.PostEvent
import kotlinx.coroutines.flow.FlowCollector

class DeletePostCall(
    private val reportService: ReportService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val post: PostModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>): Unit = with(collector) {
        // Emitted before the request, so it reaches collectors even on failure.
        emit(EmptyRequest())
        val api = reportService.api
        val inner = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Id", post.id)
        }
        val body = JsonWrapper.wrapJson(inner, "CentreId", centreId, "posts", inner)
        when (val base = api.mediaWrapper.deletePost(body)) {
            is ObjectRequest -> {
                // A result other than "post_deleted" still emits an ObjectRequest, with a
                // PostEvent flagged false rather than an error request.
                val entity = base.payload as BaseEntity?
                emit(ObjectRequest(PostEvent(entity?.result == "post_deleted", post)))
            }
            else -> emit(IdNameRequest(base.key, base.label))
        }
    }
}
