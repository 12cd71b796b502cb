/*
 * Builds an attendance report for a room over a date range. The extension emits EmptyRequest and
 * fetches raw rows. It can keep only attending rows, counts parent sign-ins still waiting for a
 * sign-out, and can drop unmarked rows. It then merges the rows per child into one ReportModel
 * with ordered attendances, assigns a status code and sorts by child name. A failed request still
 * emits a report, with null rows and zero not marked.
 */
package app.sync

import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.entity.ReportEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import attendance.AttendanceReport
import kotlinx.coroutines.flow.FlowCollector
import mapper.toReportModel
import kotlin.coroutines.Continuation

internal suspend fun FlowCollector<BaseRequest>.LoadAttendanceReportJob(
    bundle: RosterRequestFactory,
    centreId: String,
    userId: String,
    token: String,
    classRoomId: String,
    fromDate: String,
    toDate: String,
    definedStaff: Boolean,
    hideUnmarked: Boolean,
    showSortByStatus: Boolean
) {
    emit(EmptyRequest())
    val request = bundle.api.mediaWrapper.execute {
        attendanceReportRequest(
            bundle.api.mediaWrapper,
            centreId,
            userId,
            token,
            classRoomId,
            fromDate,
            toDate
        )
    }
    // On any non-ObjectRequest reply the report keeps showSortByStatus, and the flow ends here.
    if (request !is ObjectRequest) {
        emit(ObjectRequest(AttendanceReport(notMarked = 0, reports = null, showSortByStatus = showSortByStatus)))
        return
    }
    val reports = (if (definedStaff) {
        (request.payload as List<ReportEntity>?)
            ?.filter { it.isAttending() }
    } else {
        request.payload as List<ReportEntity>?
    }).orEmpty().let { list ->
        var cntNotMark = 0
        // The not-marked count is taken during map, before the hideUnmarked filter. Rows that the
        // filter later drops still add to it.
        list.map { entity ->
            if (entity.isAttending() && !entity.signInParentId.isNullOrEmpty() && entity.signOutParentId.isNullOrEmpty()) {
                cntNotMark++
            }
            entity.toReportModel()
        }.filter { model ->
            if (hideUnmarked) model.isMarked
            else true
        }.fold(mutableListOf<ReportModel>()) { acc, model ->
            val idx = acc.indexOfFirst { it.childId == model.childId }
            val att = model.run {
                // Staff ids are set to empty, so only parent ids and times carry over from the
                // row.
                AttendanceModel(
                    isAttending = isAttending,
                    signInParentId = signInParentId,
                    signOutParentId = signOutParentId,
                    signInStaffId = "",
                    signInTime = signInTime,
                    signOutTime = signOutTime,
                    signOutStaffId = "",
                    signInDateTime = signInDateTime,
                    signOutDateTime = signOutDateTime
                )
            }
            if (idx < 0) {
                // apply replaces the model's attendances with a fresh list holding this row's
                // attendance, so later rows for the child can be appended.
                acc.add(model.apply { attendances = arrayListOf(att) })
            } else {
                // Once any merged row is marked, the child stays marked.
                if (model.isMarked) acc[idx].isMarked = true
                acc[idx].attendances.add(att)
                // Sorting after each append keeps attendances ordered by signInDateTime, even when
                // a later row has an earlier sign-in.
                acc[idx].attendances.sortWith(compareBy { it.signInDateTime })
            }
            acc
        }.onEach { model ->
            // 3: not attending, 2: every attendance signed in and out, 1: someone still signed in, 0: otherwise
            model.status = if (!model.isAttending) 3
            else {
                // Worked example for an attending child with two attendances, one signed in and
                // out and one only signed in. The count is 1 of 2, and the in-but-not-out check
                // finds one, so the status is 1. If neither attendance has a sign-in time, the
                // status is 0.
                model.attendances.count {
                    it.signInTime.isNotEmpty() && it.signOutTime.isNotEmpty()
                }.let { cnt ->
                    if (cnt == model.attendances.size) 2
                    else {
                        if (model.attendances.count {
                                it.signInTime.isNotEmpty() && it.signOutTime.isEmpty()
                            } > 0) 1 else 0
                    }
                }
            }
        }.sortedWith(compareBy { it.childName }).toList() to cntNotMark
    }
    // In the pair built above, first is the sorted list and second is the not-marked count.
    emit(
        ObjectRequest(AttendanceReport(
                notMarked = reports.second,
                reports = reports.first,
                showSortByStatus = showSortByStatus
            )
        )
    )
}

class LoadAttendanceReportJob(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val roomId: String, private val toDate: String,
    private val definedStaff: Boolean, private val hideUnmarked: Boolean, private val sortByStatus: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Values are passed by position, so their order must line up with the extension's parameter
     * list.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.LoadAttendanceReportJob(
        factory, centreId, userId, token, date, roomId, toDate, definedStaff, hideUnmarked, sortByStatus
    )
}
