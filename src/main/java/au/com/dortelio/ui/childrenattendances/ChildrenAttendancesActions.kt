package au.com.dortelio.ui.childrenattendances

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.api.ObjectRequest
import app.attendance.upcoming.ChildrenAttendancesAttendanceFlow
import app.attendance.upcoming.ChildrenAttendancesDateFlow
import app.attendance.upcoming.ChildrenAttendancesSignInFlow
import app.attendance.upcoming.ChildrenAttendancesSignOutFlow
import app.attendance.upcoming.UpdateAttendanceResult
import app.mapper.EntityMapper
import app.media2.MediaWrapper
import app.media2.SubmitFullRequestCall
import au.com.dortelio.R
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.launch

// What the parent's attendances screen asks of its view model; each answer goes to the flow its
// observer reads (ChildrenAttendancesObserver): 0 the children, 1 a page of attendances, 2 a
// signature kept, 3 the message of a not attending.

/** Rows of one page. */
private const val PAGE_SIZE = 20

private val ChildrenAttendancesViewModel.wrapper: MediaWrapper get() = repository.host.mediaWrapper

private fun ChildrenAttendancesViewModel.load(
    flow: suspend (ChildrenAttendancesViewModel, BaseRequest) -> Unit, call: suspend MediaWrapper.() -> BaseRequest, map: (Any?) -> Any?
) = viewModelScope.launch {
    val result = call(wrapper)
    flow(this@load, if (result is ObjectRequest) ObjectRequest(map(result.payload)) else result)
}

/** The signed-in parent's children. */
@Suppress("UNCHECKED_CAST")
fun ChildrenAttendancesViewModel.getChildren() = load(::ChildrenAttendancesAttendanceFlow, { api { C(oi_2.J(), oi_2.Y(), oi_2.W(), it) } }) { list ->
    ArrayList((list as List<UserEntity>?).orEmpty().map { EntityMapper.toUserModel(it) })
}

/** Page page of the child's attendances by filter ("upcoming", "previous" or "notattending"). */
@Suppress("UNCHECKED_CAST")
fun ChildrenAttendancesViewModel.getAttendances(childId: String, filter: String, page: Int) {
    // The spinners and each change ask again: an older page's answer (another filter or child) is dropped.
    pageLoad?.cancel()
    pageLoad = load(::ChildrenAttendancesSignInFlow, { execute { SubmitFullRequestCall(this, oi_2.J(), filter, childId, oi_2.Y(), oi_2.W(), page * PAGE_SIZE, PAGE_SIZE)() } }) { list ->
        ArrayList((list as List<ReportEntity>?).orEmpty().map { EntityMapper.toReportModel(it) })
    }
}

/** The parent's signature on the attendance reportId of date. */
fun ChildrenAttendancesViewModel.signAttendance(childId: String, signature: Bitmap, date: String, reportId: String) {
    val png = png(signature)
    val body = attendanceBody(childId, date, reportId).apply { addProperty("Signature", png) }
    load(::ChildrenAttendancesSignOutFlow, { api { f0(JsonObject().apply { add("attendance", body) }, it) } }) {
        UpdateAttendanceResult(reportId, png)
    }
}

/** Marks the child as not attending on date (the attendance reportId), with the reason and signature. */
fun ChildrenAttendancesViewModel.notAttending(childId: String?, reason: String, signatureBitmap: Bitmap?, date: String, reportId: String) {
    val body = attendanceBody(childId.orEmpty(), date, reportId).apply {
        addProperty("Reason", reason)
        if (signatureBitmap != null) addProperty("Signature", png(signatureBitmap))
    }
    load(::ChildrenAttendancesDateFlow, { api { y2(JsonObject().apply { add("nonattendance", body) }, it) } }) { R.string.msg_not_attendance_success }
}

private fun attendanceBody(childId: String, date: String, reportId: String) = JsonObject().apply {
    addProperty("CentreId", oi_2.J())
    addProperty("UserId", oi_2.Y())
    addProperty("Token", oi_2.W())
    addProperty("ChildId", childId)
    addProperty("Date", date)
    addProperty("Id", reportId)
}

private fun png(bitmap: Bitmap): String {
    val out = ByteArrayOutputStream()
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
    return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
}
