/*
 * Loads a centre's room list as a cold flow of request states, and adapts several other fetches to
 * suspending functions over a flow collector. The room loader emits a loading marker, runs the
 * rooms request and checks the body text. A result field equal to the invalid-token value gives an
 * invalid-user message, a body that cannot be parsed as a room list gives the parse error, and a
 * list is mapped to room models. Each adapter class captures its arguments, and when invoked it
 * passes the collector, the service's mediaWrapper and a request builder to load, some with a
 * payload mapper.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.FetchRoomsRequest
import app.res.StringRes
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.entity.RoomEntity
import com.google.android.gms.internal.ads.qa1
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.IOException
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.toChildDetail
import au.com.dortelio.entity.ChildDetailEntity
import kotlinx.coroutines.flow.emitAll

/**
 * Nothing runs until the returned flow is collected, and each collection repeats the request.
 */
suspend fun RoomListLoader(
    host: CommunityService,
    userId: String,
    parentId: String,
    centreId: String,
    isAll: Boolean
) = flow<BaseRequest> {

    emit(EmptyRequest())

    val media = host.api.media
    val request = FetchRoomsRequest(
        media = media,
        userId = userId,
        parentId = parentId,
        centreId = centreId
    )
    val response = media.execute(request)

    when (response) {
        is ObjectRequest -> {
            // The payload is read once as a response body. Both the token check and the list parse
            // use this one string.
            val bodyText = (response.payload as ResponseBody?)?.string()
            val text = bodyText

            // For example, {"result":"invalid_token"} gives false, while {"result":"ok"} or a JSON
            // array gives true. An empty body, or any exception while reading the text, also gives
            // false.
            val isJsonValid = try {
                if (!text.isNullOrEmpty()) {
                    val element: JsonElement? = Gson().fromJson(text, JsonElement::class.java)
                    // lấy result bằng string an toàn
                    val resultValue = if (element is JsonObject) {
                        val obj = element.asJsonObject
                        if (obj.get("result") != null) obj.get("result").asString else null
                    } else {
                        null
                    }
                    resultValue != "invalid_token"
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }

            if (isJsonValid) {
                // A parse failure emits one message and ends the flow, so no room list is emitted
                // for that body.
                val roomList = try {
                    Gson().fromJson<ArrayList<RoomEntity>?>(text, RoomListType().type)
                } catch (e: JsonParseException) {
                    // e.g. an error object where the list is expected
                    emit(IdNameRequest(null, e.message))
                    return@flow
                }
                // A null mapped list falls back to a new empty list, so an empty rooms model list
                // can still be emitted.
                val rooms: MutableList<RoomModel> = qa1.e(
                    roomList?.map { room -> EntityMapper.toModel(room) }
                ) ?: ArrayList()

                if (isAll) {
                    // The extra entry goes in at index 0 with an empty id, so three rooms become
                    // four with All first.
                    rooms.add(0, RoomModel().copy(id = "", name = "All", isColor = "All"))
                }
                emit(ObjectRequest(rooms))
            } else {
                emit(IdNameRequest(StringRes.invalid_user))
            }
        }
        else -> {
            // Non-object responses pass only their label, with no string resource.
            emit(IdNameRequest(null, response.label))
        }
    }
}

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

// Adds a list named listName to a board; emits true when the server added it.
class FetchBoardListCoroutine(
    private val service: CommunityService,
    private val userId: String, private val centreId: String, private val token: String,
    private val boardId: String, private val listName: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The fields are written in this order, with listName under Title. The object is then
        // passed to makeJson with the key list.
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
    /**
     * The five-argument call matches the top-level loader function rather than this constructor,
     * which also takes a continuation. The returned flow is fully emitted into the collector, so
     * each invocation runs one request.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(RoomListLoader(service, centreId, userId, token, addAll))
}
