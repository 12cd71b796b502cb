package app.sync

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.MediaWrapper
import app.post.PostEvent
import app.res.StringRes
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.ChecklistEntity
import au.com.dortelio.entity.RosterEntity
import au.com.dortelio.entity.UserEntity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The jobs the request factories (PostRequestFactory, PostDetailRequestFactory,
// ChildRequestFactory, MediaRequestFactory, CentreRequestFactory, AccountRequests, EventRequests,
// ScheduleRequests, SessionRequestFactory, ServiceCaller, WeekRequests, RoomService) hand to
// ActionDispatcher or b_2.

// Likes a post; emits the post event with the new like count.
class UserPostCall(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val post: PostModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val media = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Id", post.id)
        }
        collector.load(factory.repository.mediaWrapper, { PostEvent(true, post) }) { X0(media.makeJson("media"), it) }
    }
}

class LoadSettingFlow(
    private val factory: PostRequestFactory,
    private val a: String, private val b: String, private val c: String, private val d: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadSetting(factory, a, b, c, d)
}

// The parents of one child.
class ChildLoader(
    private val factory: PostRequestFactory,
    private val centreId: String, private val childId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            N2(childId, centreId, userId, token, it)
        }
}

// The users who liked one post.
class LoadPostLikes(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val postId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            t2(postId, centreId, it)
        }
}

// The checklists of one type for one date.
class PostQueryCall(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val filter: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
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

// Deletes a post; emits the post event, deleted when the server says so.
class PostSaver(
    private val post: PostModel,
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val posts = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Id", post.id)
            addProperty("CentreId", centreId)
        }
        collector.load(factory.repository.mediaWrapper, { PostEvent((it as BaseEntity?)?.result == "post_deleted", post) }) {
            p0(posts.makeJson("posts"), it)
        }
    }
}

// Uploads a child document's files and records the document; emits true when it was added.
class ChildRecordSubmitter(
    private val factory: ChildRequestFactory,
    private val username: String, private val centreId: String, private val centre: String,
    private val userId: String, private val token: String,
    private val childName: String, private val childId: String,
    private val title: String, private val date: String, private val notes: String,
    private val files: List<Any>?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = if (files.isNullOrEmpty()) "" else factory.service.uploadFiles(childId, true, "", files, "").url
        if (!files.isNullOrEmpty() && url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val document = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centre)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Username", username)
            addProperty("ChildId", childId)
            addProperty("Child", childName)
            addProperty("Title", title)
            addProperty("Date", date)
            addProperty("Notes", notes)
            addProperty("MediaUrl", url)
        }
        val result = factory.repository.mediaWrapper.api { o(document.makeJson("document"), it) }
        collector.emit(if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "document_added") else result)
    }
}

class UploadBelvelixLambda(
    private val files: List<Any>?,
    private val factory: ChildRequestFactory,
    private val filePath: String, private val id: String, private val centreId: String, private val userId: String,
    private val token: String, private val centreName: String, private val name: String, private val vaccinationType: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.uploadBelvelix(
        files, factory, filePath, id, centreId, userId, token, centreName, name, vaccinationType
    )
}

// Uploads the signature of a centre check-in or check-out and logs it; emits true when logged.
class RepositoryCaller(
    private val staffId: String, private val token: String, private val checkIn: Boolean,
    private val factory: MediaRequestFactory,
    private val userId: String, private val centreId: String, private val signature: Bitmap?, private val alias: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = factory.service.compressBitmap(signature, alias)
        if (url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val log = JsonObject().apply {
            addProperty("StaffId", staffId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Signature", url)
            addProperty("Summary", if (checkIn) "centre checkin" else "centre checkout")
        }
        val result = factory.host.mediaWrapper.api { l0(log.makeJson("log"), it) }
        collector.emit(if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "logged") else result)
    }
}

class SignInSignatureSync(
    private val factory: MediaRequestFactory,
    private val signature: Bitmap?, private val path: String,
    private val token: String, private val staffId: String, private val centreId: String, private val childId: String,
    private val attendanceDate: String, private val signInParentId: String, private val childName: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.signInSignatureSync(
        factory, signature, path, token, staffId, centreId, childId, attendanceDate, signInParentId, childName
    )
}

// The children in one room today; flag is not used here.
class UserListLoadContinuation(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val roomId: String,
    private val flag: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.centreApi.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            x2(centreId, userId, token, roomId, it)
        }
}

class LoadTimeSheetsFlow(
    private val requests: AccountRequests,
    private val a: String, private val b: String, private val c: String, private val d: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadTimeSheets(requests, a, b, c, d)
}

// The roster of the week that starts on weekStarting.
class CentreTokenContinuation(
    private val requests: AccountRequests,
    private val centreId: String, private val userId: String, private val token: String, private val weekStarting: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<RosterEntity>?)?.map { e -> EntityMapper.toRosterModel(e) } }) {
            I0(centreId, userId, token, weekStarting, it)
        }
}

// All staff of the centre as models. Only the result is emitted (callers take the first value).
class CentreUserContinuation(
    private val requests: AccountRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = requests.source.mediaWrapper.api { X2(centreId, userId, token, it) }
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<UserEntity>?)?.mapTo(ArrayList()) { EntityMapper.toUserModel(it) })
            else result
        )
    }
}

// The link of the centre's calendar PDF, or "".
class EventsContinuation(
    private val requests: EventRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val wrapper = requests.source.delegate as MediaWrapper
        collector.emit(EmptyRequest())
        val result = wrapper.calendarPdfRequest(centreId, userId, token)
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<au.com.dortelio.entity.CalendarEntity>?)?.firstOrNull()?.eventsPdf ?: "")
            else result
        )
    }
}

// The casual days the parent has booked.
class ScheduleFallbackContinuation(
    private val requests: ScheduleRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = (requests.source.delegate as MediaWrapper).loadCasuals(centreId, userId, token)
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<au.com.dortelio.entity.CasualEntity>?)?.map { EntityMapper.toCasual(it) })
            else result
        )
    }
}

// A child's attendances (filter "upcoming", "past" or "absent"), from skip on.
class SessionCall(
    private val factory: SessionRequestFactory,
    private val centreId: String, private val filter: String, private val childId: String,
    private val userId: String, private val token: String, private val skip: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.session.delegate as MediaWrapper) {
            S(centreId, filter, childId, userId, token, skip.toIntOrNull() ?: 0, 20, it)
        }
}

// The parent's own details.
class GetServiceInfoContinuation(
    private val caller: ServiceCaller,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(caller.service.mediaWrapper, { (it as List<UserEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toUserModel(e) } }) {
            l3(centreId, userId, token, it)
        }
}

// The casual-day vacancies of one month, or of the week that starts on weekStart when a month
// is not asked for (month 0).
class WeekContinuation(
    private val month: Int, private val year: Int,
    private val requests: WeekRequests,
    private val centreId: String, private val userId: String, private val token: String, private val filter: String,
    private val weekStart: String,
    continuation: Continuation<*>?,
    private val monthly: Boolean
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.delegate as MediaWrapper) {
            if (monthly) k3(centreId, userId, token, filter, year, month, it)
            else D2(centreId, userId, token, filter, weekStart, it)
        }
}

class ParseReportList(
    private val service: RoomService,
    private val centreId: String, private val userId: String, private val token: String, private val roomId: String,
    private val refresh: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.parseReportList(service, centreId, userId, token, roomId, refresh)
}
