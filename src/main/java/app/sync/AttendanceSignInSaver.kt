/*
 * Builds and sends one attendance record for a child, then emits a message resource that describes
 * the outcome. Callers collect emitRequests on a flow. It first emits an EmptyRequest, then
 * compresses the optional bitmap into a signature value, wraps the fields in an "attendance" JSON
 * object and executes the call through the host's media wrapper. Only an ObjectRequest response is
 * read for its result string; any other response becomes an IdNameRequest that carries the failure
 * resource.
 */
package app.sync

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import json.JsonRequestFactory
import kotlinx.coroutines.flow.FlowCollector
import au.com.dortelio.R

/**
 * Records a child's attendance for a staff member or a signing-in parent,
 * optionally attaching a signature image and comments, and emits the
 * resulting message resource.
 */
class AttendanceSignInSaver(
    private val bitmap: Bitmap?,
    private val appContainer: MediaRequestFactory,
    private val fileName: String,
    private val isStaff: Boolean,
    private val staffOrParentId: String,
    private val token: String,
    private val signInParent: String,
    private val childId: String?,
    private val roomId: String?,
    private val attendanceDate: String?,
    private val comments: String
) {
    suspend fun FlowCollector<Any>.emitRequests() {
        emit(EmptyRequest())

        // With no bitmap the signature is empty, which keeps the Signature property out of the
        // request below.
        val signature = if (bitmap == null) ""
            else appContainer.service.compressBitmap(bitmap, fileName)

        val apiConfig = appContainer.host

        // A null child, room or date becomes an empty string, so these three properties are always
        // sent, unlike Signature and Comments.
        val finalChildId: String = if (childId == null) "" else childId
        val finalRoomId: String = if (roomId == null) "" else roomId
        val finalAttendanceDate: String = if (attendanceDate == null) "" else attendanceDate

        val request = JsonRequestFactory.createJson(apiConfig).apply {
            // Exactly one id key is written: StaffId when isStaff is true and SignInParentId
            // otherwise, and both carry staffOrParentId.
            if (isStaff) addProperty("StaffId", staffOrParentId)
            else addProperty("SignInParentId", staffOrParentId)
            addProperty("Token", token)
            addProperty("ChildId", finalChildId)
            addProperty("RoomId", finalRoomId)
            addProperty("AttendanceDate", finalAttendanceDate)
            addProperty("SignInParent", signInParent)
            if (signature.isNotEmpty()) addProperty("Signature", signature)
            if (comments.isNotEmpty()) addProperty("Comments", comments)
        }

        val params = JsonObject().apply {
            add("attendance", request)
        }

        when (val response = apiConfig.mediaWrapper.execute(
            attendanceCall(apiConfig.mediaWrapper, params)
        )) {
            is ObjectRequest -> {
                // The payload result picks the message: "nonattendance_recorded" gives the success
                // text, "not_recorded" gives the already-recorded error, and any other value,
                // including a null payload, gives the generic failure.
                emit(ObjectRequest(
                    when ((response.payload as BaseEntity?)?.result) {
                        "nonattendance_recorded" -> R.string.msg_not_attendance_success
                        "not_recorded"           -> R.string.err_not_attendance_already
                        else                     -> R.string.err_not_attendance_fails
                    }
                ))
            }
            else -> {
                emit(IdNameRequest(R.string.err_not_attendance_fails))
            }
        }
    }
}
