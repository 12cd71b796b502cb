package data

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.ApiClientHolder
import au.com.dortelio.entity.ReportEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The centre's temperature checks as report models: EmptyRequest first, then the list or the
 * error. The ids come in the order the screen passes them: centre, user, token.
 */
class ChecksFetch(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = holder.api.mediaWrapper.api { e3(centreId, userId, token, it) }
        collector.emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<ReportEntity>?)?.map { EntityMapper.toReportModel(it) })
            else result
        )
    }
}
