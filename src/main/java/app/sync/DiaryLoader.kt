/*
 * Loads a centre's diary entries and report records and maps them to models on a flow collector.
 * Each load emits an EmptyRequest first, then either an ObjectRequest of mapped models or a result
 * carrying the failure. RosterSheetLoader builds a ScheduleRequests over the same media wrapper
 * and maps the payload it gets from ReportLoader.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.core.CompositeHolder
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.DiaryQuery
import au.com.dortelio.entity.DiaryEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.entity.ReportEntity

suspend fun FlowCollector<Any?>.loadDiary(
    diaryRepository: RosterRequestFactory,
    centreId: String,
    startDate: String,
    endDate: String
) {
    emit(EmptyRequest())

    emit(
        when (val e = diaryRepository.api.mediaWrapper.query(
            DiaryQuery(diaryRepository.api.mediaWrapper, centreId, startDate, endDate)
        )) {
            is ObjectRequest -> {
                (e.payload as List<DiaryEntity>?)?.run {
                    // The list is presized to the entity count. A null payload skips this block,
                    // so let wraps null and the collector receives ObjectRequest(null); an empty
                    // payload gives an empty list.
                    val out = ArrayList<Any?>(size)
                    forEach { entity -> out += EntityMapper.toDiaryModel(entity) }
                    out
                }.let { ObjectRequest(it) }
            }

            else -> {
                // The failed result's key and label are copied into a new IdNameRequest.
                IdNameRequest(e.key, e.label)
            }
        }
    )
}

class DiaryLoader(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.loadDiary(factory, centreId, userId, token)
}

// The centre's sunscreen records, read through the first commit's ReportLoader.
class RosterSheetLoader(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = ReportLoader(ScheduleRequests(CompositeHolder(factory.api.mediaWrapper), 0), centreId, userId, token)()
        // The mapper given to mapPayload keeps a null list as null and converts each ReportEntity
        // to one model through EntityMapper.toModel.
        collector.emit((result as BaseRequest).mapPayload { (it as List<ReportEntity>?)?.map { e -> EntityMapper.toModel(e) } })
    }
}
