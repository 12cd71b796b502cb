package app.sync

import app.mapper.EntityMapper
import app.mapper.toChildDetail
import au.com.dortelio.entity.BranoTorEntity
import au.com.dortelio.entity.ChildDetailEntity
import au.com.dortelio.entity.InjuryEntity
import au.com.dortelio.entity.UserEntity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The jobs CommunityService hands to b_2.

// The children with allergies or dietary requirements.
class FetchCategoryCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            B0(centreId, userId, token, it)
        }
}

// The centre's upload tags.
class FetchCategoryFlowCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) { h0(centreId, userId, token, it) }
}

// The library's categories.
class FetchCategoryListCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) { G(userId, token, centreId, it) }
}

// A child's developmental summaries.
class FetchCommentsCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) {
            S0(centreId, childId, userId, token, it)
        }
}

// The centre's incident reports with the given status.
class FetchCommentStatusCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String, private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<InjuryEntity>?)?.map { e -> EntityMapper.toInjuryModel(e) } }) {
            w1(centreId, userId, token, status, it)
        }
}

class AddComment(
    private val service: CommunityService,
    private val id: String, private val token: String, private val centreId: String, private val comment: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.addComment(service, id, token, centreId, comment)
}

// Adds a list named listName to a board; emits true when the server added it.
class FetchBoardListCoroutine(
    private val service: CommunityService,
    private val userId: String, private val centreId: String, private val token: String,
    private val boardId: String, private val listName: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val list = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("BoardId", boardId)
            addProperty("Title", listName)
        }
        collector.load(service.api.mediaWrapper) { k0(list.makeJson("list"), it) }
    }
}

// A child's summary for one day.
class FetchUsersCoroutine(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String,
    private val childId: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as ChildDetailEntity?)?.toChildDetail() }) {
            w2(centreId, userId, token, childId, date, it)
        }
}

class RoomListLoader(
    private val service: CommunityService,
    private val centreId: String, private val userId: String, private val token: String, private val addAll: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(RoomListLoader(service, centreId, userId, token, addAll))
}
