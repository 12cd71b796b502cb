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
import app.shimmer.wrap.JsonBuilderUtil.wrapJson

suspend fun FlowCollector<BaseRequest>.signInSignatureSync(
  repository: InjuryRepository,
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
  val signature = repository.mediaRepository.compressBitmap(imageBitmap, path)

  // An empty path from compressBitmap is treated as a failed compression, and no request is sent.
  if (signature.isEmpty()) {
    emit(IdNameRequest(StringRes.upload_fails, ""))
  } else {
    val api = repository.api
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
      val jsonResponse = response.`object` as? BaseEntity
      success = jsonResponse?.result == "attendance_updated"
    }

    if (success) {
      emit(ObjectRequest(UpdateAttendanceResult(childName, signature)))
    } else {
      emit(IdNameRequest(StringRes.upload_fails, ""))
    }
  }
}
