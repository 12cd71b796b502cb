package app.sync

import app.mapper.EntityMapper
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.ReportEntity
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The jobs RosterRequestFactory hands to ActionDispatcher.

class LoadAttendanceReportJob(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val roomId: String, private val toDate: String,
    private val definedStaff: Boolean, private val hideUnmarked: Boolean, private val sortByStatus: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.LoadAttendanceReportJob(
        factory, centreId, userId, token, date, roomId, toDate, definedStaff, hideUnmarked, sortByStatus
    )
}

class DiaryLoader(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadDiary(factory, centreId, userId, token)
}

// The centre's sunscreen records.
class RosterSheetLoader(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.api.mediaWrapper, { (it as List<ReportEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            e2(centreId, userId, token, it)
        }
}

class NappyChangeFlow(
    private val factory: RosterRequestFactory,
    private val token: String, private val centreId: String, private val id: String, private val changeBy: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.nappyChange(factory, token, centreId, id, changeBy)
}

class LoadMediaList(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val messageId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadMediaList(factory, centreId, userId, token, messageId)
}

// Saves the times of one staff member's time sheet entry; emits true when the server took them.
class SaveTimeSheetCall(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val staffId: String,
    private val timeSheet: TimeSheetModel,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val staff = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("StaffId", staffId)
            addProperty("Id", timeSheet.id)
            addProperty("TimeIn", timeSheet.timeIn)
            addProperty("TimeOut", timeSheet.timeOut)
        }
        collector.load(factory.api.mediaWrapper, { (it as BaseEntity?)?.result != null }) { O2(staff.makeJson("staff"), it) }
    }
}
