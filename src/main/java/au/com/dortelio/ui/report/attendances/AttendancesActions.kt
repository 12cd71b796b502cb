package au.com.dortelio.ui.report.attendances

import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.api.BaseRequest
import app.api.ObjectRequest
import app.attendance.AttendanceSingleChildSync
import app.attendance.AttendancesStateLoaderK
import app.attendance.AttendancesStateLoaderM
import app.attendance.AttendancesStateLoaderQ
import app.attendance.AttendancesStateLoaderS
import app.attendance.AttendancesStateLoaderU
import app.api.EmptyRequest
import app.media2.ParseJsonCall
import app.sync.mapPayload
import app.ui.common.emitState
import attendance.AttendanceReport
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.entity.ReportEntity
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import mapper.toReportModel
import kotlin.coroutines.Continuation
import okhttp3.ResponseBody
import state.UiState

// What the attendances screen asks of its view model; each answer goes to the channel its
// observer watches (see AttendancesObserver).

/** The day's children of room ("-" every room) with tag ("-" none), as an AttendanceReport. */
fun AttendancesViewModel.loadAttendances(forceLoad: Boolean, isPendingRoom: Boolean, room: String, tag: String, date: String) {
    // Loads overlap (the rooms, the dates, each change and its broadcast ask again): only the
    // newest one's answer is shown, else a slower older answer (before a sign-in) lands last.
    listLoad?.cancel()
    listLoad = viewModelScope.launch {
        if (forceLoad) AttendancesStateLoaderU(this@loadAttendances)(EmptyRequest())
        var result = attendanceRepository.mediaWrapper.api { o0(oi_2.J(), oi_2.Y(), oi_2.W(), date, room, tag, it) }
        if (result is ObjectRequest) {
            // The pending room holds the children a parent signed in and staff have not yet seen.
            @Suppress("UNCHECKED_CAST")
            val rows = (result.payload as List<ReportEntity>?).orEmpty().map { it.toReportModel() }
                .filter { !isPendingRoom || it.signInParentId.isNotEmpty() }
            result = ObjectRequest(AttendanceReport(0, rows, false))
        }
        AttendancesStateLoaderU(this@loadAttendances)(ObjectRequest(false))
        // A refusal goes to the error channel (its message is shown), the day's list to the list.
        if (result is ObjectRequest) AttendancesStateLoaderM(this@loadAttendances)(result)
        else AttendancesStateLoaderS(this@loadAttendances)(result)
    }
}

/** The centre's child tags (the tag filter and the rooms), then the dates are ready. */
fun AttendancesViewModel.loadAllowedDates() {
    viewModelScope.launch {
        val type = object : TypeToken<List<ChildTagModel>>() {}.type
        val result = attendanceRepository.mediaWrapper.api { Z(oi_2.J(), oi_2.Y(), oi_2.W(), it) }
            .mapPayload { Gson().fromJson<List<ChildTagModel>>((it as ResponseBody?)?.string() ?: "[]", type) }
        emitState(roomsChannel, result)
        AttendancesStateLoaderQ(this@loadAllowedDates)(ObjectRequest(true))
    }
}

/** Marks the child as not attending room on date. */
fun AttendancesViewModel.markNotAttending(childId: String, room: String, date: String) =
    childAction("nonattendance", "ChildId" to childId, "Room" to room, "Date" to date) { body, c -> y2(body, c) }

/** Undoes the changes made to the attendance on date. */
fun AttendancesViewModel.revertChanges(attendanceId: String, date: String) =
    childAction("attendance", "AttendanceId" to attendanceId, "Date" to date) { body, c -> E2(body, c) }

/** Starts a second attendance entry of the child today. */
fun AttendancesViewModel.addNewEntry(childId: String) =
    childAction("attendance", "ChildId" to childId, send = { ParseJsonCall(attendanceRepository.mediaWrapper, it)() }) { body, c -> p(body, c) }

/** Moves the child's attendance (attendanceId) to room (its name), as the change-room dialog's Update does. */
fun AttendancesViewModel.changeRoom(childId: String, attendanceId: String, room: String) =
    childAction("attendance", "ChildId" to childId, "AttendanceId" to attendanceId, "Room" to room) { body, c -> a(body, c) }

/** Posts the fields under key with the signed-in ids; a success reloads the list (uiState true). */
private fun AttendancesViewModel.childAction(
    key: String, vararg fields: Pair<String, String>,
    // The first commit's call for the request, where it has one (the second entry: ParseJsonCall).
    send: (suspend (JsonObject) -> Any?)? = null,
    call: ApiService.(JsonObject, Continuation<Any?>) -> Any?
) {
    val body = JsonObject()
    body.addProperty("CentreId", oi_2.J())
    body.addProperty("StaffId", oi_2.Y())
    body.addProperty("Token", oi_2.W())
    fields.forEach { (name, value) -> body.addProperty(name, value) }
    val wrapper = JsonObject().apply { add(key, body) }
    viewModelScope.launch {
        uiState.emit(UiState(isLoading = true))
        val result: BaseRequest = if (send != null) attendanceRepository.mediaWrapper.execute { send(wrapper) }
            else attendanceRepository.mediaWrapper.api { call(this, wrapper, it) }
        AttendancesStateLoaderK(this@childAction)(if (result is ObjectRequest) ObjectRequest(true) else result)
    }
}

/** Signs the child in, or out when isOut, of roomId ("" no room), as the room picker does for many. */
fun AttendancesViewModel.deleteAttendance(isOut: Boolean, childId: String, roomId: String) {
    val sync = AttendanceSingleChildSync(this, oi_2.Y(), oi_2.W(), ub1.i.Q(), isOut, childId, roomId)
    viewModelScope.launch { sync() }
}
