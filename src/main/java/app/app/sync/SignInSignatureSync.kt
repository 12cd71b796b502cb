package app.sync

import android.graphics.Bitmap
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.attendance.upcoming.UpdateAttendanceResult
import au.com.dortelio.entity.BaseEntity
import json.createJson
import kotlinx.coroutines.flow.FlowCollector
import res.StringRes
import util.wrapJson
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.signInSignatureSync(
  repository: MediaRequestFactory,
  imageBitmap: Bitmap?,
  path: String,
  token: String,
  staffId: String,
  centreId: String,
  childId: String,
  attendanceDate: String,
  signInParentId: String,
  childName: String
) {
  // Emitted before compression and the request, so the collector always receives a first value
  // ahead of any result.
  emit(EmptyRequest())

  // Upload Path
  val signature = repository.service.compressBitmap(imageBitmap, path)

  // An empty path from compressBitmap is treated as a failed compression, and no request is sent.
  if (signature.isEmpty()) {
    emit(IdNameRequest(StringRes.upload_fails, ""))
  } else {
    val api = repository.host
    val json = createJson(api)
    json.addProperty("Token", token)
    json.addProperty("StaffId", staffId)
    json.addProperty("CentreId", centreId)
    json.addProperty("ChildId", childId)
    json.addProperty("Signature", signature)
    json.addProperty("AttendanceDate", attendanceDate)
    val jsonBody = wrapJson(json, "SignInParentId", signInParentId, "attendance", json)

    val mediaWrapper = api.mediaWrapper

    val request = mediaWrapper.signInSignatureRequest(bean = jsonBody)

    val response = mediaWrapper.execute(request)

    var success = false
    // Success needs an ObjectRequest whose object is a BaseEntity with result exactly
    // "attendance_updated". Any other response ends in upload_fails.
    if (response is ObjectRequest) {
      val jsonResponse = response.payload as? BaseEntity
      success = jsonResponse?.result == "attendance_updated"
    }

    if (success) {
      emit(ObjectRequest(UpdateAttendanceResult(childName, signature)))
    } else {
      emit(IdNameRequest(StringRes.upload_fails, ""))
    }
  }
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
