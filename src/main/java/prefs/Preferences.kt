package prefs

import android.graphics.Bitmap
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.sync.MediaRequestFactory
import app.sync.compressBitmap
import app.sync.makeJson
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import res.StringRes

/** The children attendances screen's requests. */
class Preferences(private val factory: MediaRequestFactory) {
    /**
     * Signs one attendance of a child: the signature is stored under folder, then the attendance
     * is updated with it (tasks/attendances/update). Emits true when the server answers
     * attendance_updated, upload_fails when the signature could not be stored.
     */
    fun submitSignature(
        signOut: Boolean, userId: String, token: String, userName: String, childId: String,
        attendanceDate: String, attendanceId: String, signature: Bitmap?, folder: String, note: String
    ): Flow<Any?> = flow {
        emit(EmptyRequest())
        val url = factory.service.compressBitmap(signature, folder)
        if (url.isEmpty()) return@flow emit(IdNameRequest(StringRes.upload_fails))
        val attendance = JsonObject().apply {
            addProperty("Id", attendanceId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Username", userName)
            addProperty("ChildId", childId)
            addProperty("AttendanceDate", attendanceDate)
            addProperty("SignOut", signOut)
            addProperty("Signature", url)
            addProperty("Note", note)
        }
        val result = factory.host.mediaWrapper.api { a(attendance.makeJson("attendance"), it) }
        emit(if (result is ObjectRequest) ObjectRequest((result.payload as BaseEntity?)?.result == "attendance_updated") else result)
    }.flowOn(Dispatchers.IO)
}
