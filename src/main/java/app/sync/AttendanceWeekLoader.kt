package app.sync

import app.api.EmptyRequest
import app.media2.SubmitQuintCall
import au.com.dortelio.domain.model.AttendanceModel
import au.com.dortelio.entity.ReportEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import mapper.toReportModel

// The room's attendances of the five days from date's week: one ReportModel per child, its days
// in attendances (the server sends one row per child and day).
class AttendanceWeekLoader(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val roomId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val wrapper = service.api.mediaWrapper
        collector.emit(EmptyRequest())
        collector.emit(wrapper.execute { SubmitQuintCall(wrapper, centreId, userId, token, date, roomId)() }.mapPayload { rows ->
            (rows as List<ReportEntity>?).orEmpty().map { it.toReportModel() }.groupBy { it.childId }.values.map { days ->
                days[0].apply {
                    attendances = days.mapTo(ArrayList()) { AttendanceModel(isAttending = it.attendanceStatus > 0, signInTime = it.signInTime, signOutTime = it.signOutTime) }
                }
            }
        })
    }
}
