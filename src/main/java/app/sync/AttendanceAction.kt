/*
 * Sends attendance and staff room sign-in requests and reports their progress as flow emissions.
 * recordAttendance first emits an EmptyRequest as the pending state. It then builds and posts a
 * JSON body, and emits either an IdNameRequest error or an ObjectRequest carrying a success flag.
 * The two request classes are suspend functions over a collector. Each one passes load a block
 * that builds the request from its constructor fields; AttendanceRequest also maps the reply into
 * UserModels.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.ChildNonAttendEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.media2.MediaWrapper
import au.com.dortelio.R
import json.JsonRequestFactory

internal suspend fun FlowCollector<BaseRequest>.recordAttendance(
    repository: ProfileService, accountId: String, centre: String,
    commentId: String, classroom: String, upload: String
) {
    // The pending state goes out before any network work, so collectors see it even when the call
    // fails.
    this.emit(EmptyRequest())
    val attendance = JsonRequestFactory.createServiceBody(repository.service).apply {
        this.addProperty("Token", commentId)
        this.addProperty("StaffId", centre)
        this.addProperty("ChildId", upload)
        this.addProperty("Centre", classroom)
    }
    // The same attendance object is passed twice: as the object that receives CentreId =
    // accountId, and as the value placed under "attendance".
    val body = JsonBuilderUtil.addPropertyAndWrap(
        attendance, "CentreId", accountId, "attendance", attendance
    )
    val notification = repository.service.api.recordAttendance(body)
    // Any reply that is not an ObjectRequest is a failure; only its label is forwarded, with a
    // null first argument, and nothing else is emitted.
    if (notification !is ObjectRequest) {
        this.emit(IdNameRequest(null, notification.label))
        return
    }
    // True only when the payload's result is exactly "recorded"; a null payload gives false.
    this.emit(ObjectRequest((notification.payload as BaseEntity?)?.result == "recorded"))
}

// Signs a staff member in to (or out of) a room.
class AltaVioRequest(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String, private val staffName: String,
    private val roomId: String, private val roomName: String, private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(holder.api.mediaWrapper) {
        O2(jsonBody("staff", "CentreId" to centreId, "StaffId" to userId, "Token" to token, "Staff" to staffName,
            "RoomId" to roomId, "Room" to roomName, "Status" to status), it)
    }
}

// The parent's children on date, as the non-attendance form offers them (UserModels).
class AttendanceRequest(
    private val factory: SessionRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.session.delegate as MediaWrapper, { children ->
            (children as List<ChildNonAttendEntity>?).orEmpty().map {
                // A null list becomes empty and each null field becomes "", so every UserModel has
                // non-null strings.
                UserModel(id = it.id.orEmpty(), name = it.name.orEmpty(), roomId = it.roomId.orEmpty(), roomName = it.roomName.orEmpty())
            }
        }) {
            R(centreId, userId, token, date, it)
        }
}
