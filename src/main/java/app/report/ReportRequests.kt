package app.report

import app.api.BaseRequest
import app.api.EmptyRequest
import app.attendance.AttendanceResponse
import app.sync.AccountRequests
import app.sync.RosterRequestFactory
import app.sync.SunscreenApplySubmitter
import attendance.AttendanceReport
import app.api.ObjectRequest
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.sunscreen.SunscreenViewModel
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// The daily report screens' requests (sunscreen, temperature check) on the roster repository their
// view models hold.

/**
 * The day's children of roomId ("-" every room) as an AttendanceResponse; the sunscreen and the
 * temperature check (either flag) leave out the children not attending.
 */
@Suppress("UNCHECKED_CAST")
fun RosterRequestFactory.getReports(
    centreId: String, userId: String, token: String, sortByStatus: Boolean, hideUnmarked: Boolean, date: String,
    roomId: String, isSunscreen: Boolean = false, isTemperatureCheck: Boolean = false
): Flow<BaseRequest> = (RosterRequestFactory.submitRosterEntry(
    this, centreId, userId, token, sortByStatus, hideUnmarked, date, roomId, "-", isSunscreen || isTemperatureCheck, 0
) as Flow<BaseRequest>).map {
    val report = (it as? ObjectRequest)?.payload as? AttendanceReport
    if (report != null) ObjectRequest(AttendanceResponse(report.reports)) else it
}

/** Posts one child's report under key with the signed-in ids; the answer says whether it was kept. */
fun RosterRequestFactory.submitReport(
    key: String, centreId: String, userId: String, token: String, item: ReportModel,
    fields: Map<String, String>, call: suspend app.media2.MediaWrapper.(JsonObject) -> BaseRequest
): Flow<BaseRequest> = flow {
    emit(EmptyRequest())
    val body = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("StaffId", userId)
        addProperty("Token", token)
        addProperty("ChildId", item.childId)
        addProperty("RoomId", item.roomId)
        fields.forEach { (name, value) -> addProperty(name, value) }
    }
    val result = call(api.mediaWrapper, JsonObject().apply { add(key, body) })
    emit(if (result is ObjectRequest) ObjectRequest(true) else result)
}.flowOn(Dispatchers.IO)

val SunscreenViewModel.reportRepository: RosterRequestFactory get() = repository

val SunscreenViewModel.sunscreenRepository: AccountRequests get() = settings

/** Records that the child had sunscreen applied at time (as typed, e.g. "10:30"), through SunscreenApplySubmitter. */
fun AccountRequests.submitSunscreen(centreId: String, userId: String, token: String, centreName: String, item: ReportModel, time: String): Flow<BaseRequest> =
    flow { SunscreenApplySubmitter(this@submitSunscreen, centreId, userId, token, centreName, item, time).submit(this) }.flowOn(Dispatchers.IO)
