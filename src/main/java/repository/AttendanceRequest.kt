package repository

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.ApiClientHolder
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.entity.ReportEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * A room's attendances on one date as report models: EmptyRequest first, then the list or the
 * error. The ids come in the order the screen passes them: centre, user, token; children is not
 * sent.
 */
class AttendanceRequest(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String,
    private val children: List<*>?, private val room: RoomModel, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = holder.api.mediaWrapper.api { o0(centreId, userId, token, date, room.id, "-", it) }
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<ReportEntity>?)?.map { EntityMapper.toReportModel(it) })
            else result
        )
    }
}
