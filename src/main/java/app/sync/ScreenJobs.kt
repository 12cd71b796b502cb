package app.sync

import android.graphics.Bitmap
import app.api.ApiContext
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.convert.AppPreferences
import app.mapper.EntityMapper
import app.media2.MediaWrapper
import app.res.StringRes
import au.com.dortelio.R
import au.com.dortelio.domain.model.AdministeredModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.ReflectionModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.ChildNonAttendEntity
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.entity.MeetingEntity
import au.com.dortelio.entity.OutcomeEntity
import au.com.dortelio.entity.ReflectionEntity
import au.com.dortelio.entity.ReportEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// The jobs that screens build themselves and hand to a flow builder (ActionDispatcher, b_2 and
// the other names). Each emits an EmptyRequest first, then the result or the error.

private fun body(key: String, vararg fields: Pair<String, Any?>) = JsonObject().also { body ->
    body.add(key, JsonObject().also { o -> fields.forEach { (k, v) -> o.add(k, Gson().toJsonTree(v)) } })
}

// Signs a staff member in to (or out of) a room.
class AltaVioRequest(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String, private val staffName: String,
    private val roomId: String, private val roomName: String, private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(holder.api.mediaWrapper) {
        O2(body("staff", "CentreId" to centreId, "StaffId" to userId, "Token" to token, "Staff" to staffName,
            "RoomId" to roomId, "Room" to roomName, "Status" to status), it)
    }
}

// The parent's children's absences from date on.
class AttendanceRequest(
    private val factory: SessionRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.session.delegate as MediaWrapper) {
            R(centreId, userId, token, date, it)
        }
}

class CalvoTorRequest(
    private val requests: AccountRequests,
    private val centreId: String, private val staffId: String, private val token: String,
    private val centreName: String, private val username: String, private val child: UserModel, private val time: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        ChildCheckUploader(requests, centreId, staffId, token, centreName, username, child, time).upload(collector)
}

// The children attending today with their sleep checks; roomId "all" takes every room.
class UserListRequest(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String, private val roomId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope {
        AttendingUsersLoader(collector, holder, centreId, userId, token, roomId).load(this)
    }
}

// A child's attendances of one kind ("previous", "upcoming", ...), limit from skip on.
class FetchReportsLambda(
    private val requests: RemoteRequests,
    private val centreId: String, private val filter: String, private val childId: String,
    private val userId: String, private val token: String, private val skip: Int, private val limit: Int,
    private val childName: String, private val submitSignIn: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<ReportEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            S(centreId, filter, childId, userId, token, skip, limit, it)
        }
}

class LoadRelatedPostsFlow(
    private val factory: CentreRequestFactory,
    private val token: String, private val userId: String, private val childrenIds: String, private val centreId: String,
    private val postId: String, private val selected: au.com.dortelio.domain.model.RelatedPostModel?,
    private val skip: Int, private val autoSelect: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadRelatedPosts(factory, token, userId, childrenIds, centreId, postId, selected, skip, autoSelect)
}

// One page of the timeline: filtered (filter as sent) or the user's own kind of timeline.
class MediaListLoadContinuation(
    private val filtered: Boolean,
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val filter: String,
    private val limit: Int, private val skip: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val wrapper = service.api.mediaWrapper
        val type = AppPreferences.getString("pref_user_type").ifEmpty { "parent" }
        val result = if (filtered) wrapper.api { H1(userId, token, centreId, filter.ifEmpty { "-" }, limit, skip, it) }
        else wrapper.api { z(type, userId, token, centreId, filter.ifEmpty { "-" }, limit, skip, it) }
        if (result !is ObjectRequest) return collector.emit(result)
        val posts = (result.payload as ResponseBody?).parse<List<MediaEntity>>(MediaListTypeToken().type)
            ?: return collector.emit(IdNameRequest(R.string.invalid_user))
        collector.emit(ObjectRequest(posts))
    }
}

// The centre's learning outcomes (custom tags).
class OutcomesRequest(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String, private val selected: List<*>?,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper, { (it as List<OutcomeEntity>?)?.map { e -> EntityMapper.toOutComeModel(e) } }) {
            y(centreId, userId, token, it)
        }
}

// Finds the parent (with children) whose PIN this is.
class ParentPinChecker(
    private val factory: PostDetailRequestFactory,
    private val centreId: String, private val pin: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as au.com.dortelio.entity.UserEntity?)?.let { e -> EntityMapper.toUserModel(e) } }) {
            K1(body("parent", "CentreId" to centreId, "Pin" to pin), it)
        }
}

// Comments on a post.
class PostTextCall(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String,
    private val text: String, private val postId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(service.api.mediaWrapper) {
        b(body("comment", "CentreId" to centreId, "UserId" to userId, "Token" to token, "Id" to postId, "Comment" to text), it)
    }
}

class ReflectionSaveSync(
    private val media: List<File>?, private val builder: ReflectionJsonBuilder, private val centreId: String,
    private val reflection: ReflectionModel?, private val title: String, private val text: String,
    private val staffId: String, private val feedback: String, private val tabState: String, private val complete: Boolean,
    private val reviews: List<String>, private val tagged: List<String>, private val uploaded: Array<String>,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.reflectionSaveSync(
        media, builder, centreId, reflection, title, text, staffId, feedback, tabState, complete, reviews, tagged, uploaded
    )
}

// Whether the centre may post more (its post limit).
class ReportLoadLambda(
    private val service: ReportService, private val centreId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(service.api.mediaWrapper) { v2(centreId, it) }
}

// Answers an event invitation.
class RsvpRequest(
    private val people: Int, private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    private val language: String, private val attending: String, private val eventId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(requests.source.mediaWrapper) {
        n2(body("event", "CentreId" to centreId, "UserId" to userId, "Token" to token, "ChildId" to childId,
            "Language" to language, "Attending" to attending, "Id" to eventId, "People" to people), it)
    }
}

// The centre's staff meetings.
class StaffMeetingFetchTask(
    private val service: RoomService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.service.mediaWrapper) {
            h2(centreId, userId, token, it)
        }
}

class SubmitPollVote(
    private val service: NotificationService,
    private val centreId: String, private val userId: String, private val token: String,
    private val post: PostModel, private val username: String, private val vote: String, private val other: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.submitPollVote(service, centreId, userId, token, post, username, vote, other)
}

// The staff reflections.
class TalteZoRequest(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.centreApi.mediaWrapper) {
            y0(centreId, userId, token, it)
        }
}

class UpdateMarketItemTask(
    private val images: List<Any>?, private val factory: ChildRequestFactory, private val fileName: String,
    private val userId: String, private val token: String, private val username: String, private val centreId: String,
    private val centre: String, private val itemId: String, private val status: String, private val title: String,
    private val price: String, private val category: String, private val description: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = SwapItemUpload(
        images, factory, fileName, userId, token, username, centreId, centre, itemId, status, title, price, category, description
    ).invoke(collector)
}

// Puts a child on the centre's booking wait list.
class WaitlistSubmitter(
    private val holder: app.core.CompositeHolder,
    private val centreId: String, private val token: String, private val userId: String, private val parentName: String,
    private val childId: String, private val firstName: String, private val lastName: String, private val mobile: String,
    private val comment: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(holder.delegate as MediaWrapper) {
        G1(body("waitlist", "CentreId" to centreId, "Token" to token, "UserId" to userId, "ParentName" to parentName,
            "ChildId" to childId, "FirstName" to firstName, "LastName" to lastName, "Mobile" to mobile, "Comment" to comment), it)
    }
}

class AddDocumentJob(
    private val files: MutableList<Any>?, private val factory: ChildRequestFactory, private val fileGroup: String,
    private val centreId: String, private val centreName: String, private val userId: String, private val token: String,
    private val title: String, private val caption: String, private val type: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.AddDocumentJob(
        files, factory, fileGroup, centreId, centreName, userId, token, title, caption, type
    )
}

class AdministerMedicationLambda(
    private val signature: Bitmap?, private val factory: ChildRequestFactory, private val filePath: String,
    private val attachments: List<Any>?, private val activeUser: UserModel, private val centreId: String,
    private val parentId: String, private val token: String, private val centreName: String, private val staffName: String,
    private val userType: String, private val authorisationReceived: List<Any>?, private val parentName: String,
    private val contactedDate: String, private val comments: String, private val doses: List<AdministeredModel>,
    private val recurring: Boolean, private val parent: Boolean, private val adminCheck: Boolean, private val hour: Boolean,
    private val medicationName: String, private val lastAdministered: String, private val endDate: String,
    private val expiryDate: String, private val reason: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.administerMedication(
        signature, factory, filePath, attachments, activeUser, centreId, parentId, token, centreName, staffName, userType,
        authorisationReceived, parentName, contactedDate, comments, doses, recurring, parent, adminCheck, hour,
        medicationName, lastAdministered, endDate, expiryDate, reason
    )
}

// Sends a message to the group.
class SendMessageRequest(
    private val api: ApiContext,
    private val centreId: String, private val userId: String, private val token: String, private val message: String?,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(api.mediaWrapper) {
        x1(body("message", "CentreId" to centreId, "UserId" to userId, "Token" to token, "Message" to message), it)
    }
}

class UpdateDalveLix(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val staff: String,
    private val params: Array<String>, private val action: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.updateDalveLix(factory, centreId, userId, token, staff, params, action)
}

// Adds a staff communication diary entry, with its media uploaded first.
class DalveLixSubmitter(
    private val media: List<Any>?, private val builder: ReflectionJsonBuilder, private val alias: String,
    private val centreId: String, private val userId: String, private val token: String,
    private val staffIds: List<*>?, private val title: String, private val type: String,
    private val startTime: String, private val endTime: String, private val note: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = if (media.isNullOrEmpty()) "" else builder.service.uploadFiles(alias, true, "", media, "").url
        if (!media.isNullOrEmpty() && url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val result = builder.centreApi.mediaWrapper.api {
            e0(body("dalveLix", "CentreId" to centreId, "UserId" to userId, "Token" to token, "StaffIds" to staffIds,
                "Title" to title, "Type" to type, "StartTime" to startTime, "EndTime" to endTime, "Note" to note,
                "MediaUrl" to url), it)
        }
        collector.emit(result)
    }
}

// Signs an excursion consent with the parent's signature and answers.
class ExcursionSignUploader(
    private val source: ScopedDataSource, private val signature: Bitmap?, private val alias: String,
    private val centreId: String, private val userId: String, private val token: String, private val centre: String,
    private val excursionId: String, private val answerOne: String, private val answerThree: String,
    private val answerTwo: String, private val answerFour: String, private val parentName: String, private val child: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val url = source.request.compressBitmap(signature, alias)
        if (url.isEmpty()) return collector.emit(IdNameRequest(StringRes.upload_fails))
        val result = source.repository.mediaWrapper.api {
            g1(body("excursion", "CentreId" to centreId, "Centre" to centre, "UserId" to userId, "Token" to token,
                "Id" to excursionId, "Signature" to url, "AnswerOne" to answerOne, "AnswerTwo" to answerTwo,
                "AnswerThree" to answerThree, "AnswerFour" to answerFour, "ParentName" to parentName, "Child" to child), it)
        }
        collector.emit(result)
    }
}

// Saves the parent's details; pending is not sent.
class SaveParentDetailsRequest(
    private val pending: List<Any>?, private val auth: app.auth.AuthRequests, private val alias: String,
    private val userId: String, private val token: String, private val centreId: String, private val params: JsonObject,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(auth.apiContext.mediaWrapper) {
        M(JsonObject().also { b ->
            params.addProperty("CentreId", centreId)
            params.addProperty("UserId", userId)
            params.addProperty("Token", token)
            b.add("parent", params)
        }, it)
    }
}
