/*
 * Holds three flow-producing loaders over the same mediaWrapper. CentreInfoLoader emits no
 * EmptyRequest. It forwards a failed result's key and label as IdNameRequest, or emits the first
 * InfoModel. FetchRecordsCoroutine emits EmptyRequest, then either the raw failure, an
 * invalid-user error when parsing yields null, or the mapped calendar list.
 * FetchYearRecordsCoroutine hands the whole exchange to the collector's load extension.
 */
package app.sync

import app.mapper.EntityMapper
import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.centreInfoQuery
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.entity.InfoEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.api.EmptyRequest
import au.com.dortelio.R
import au.com.dortelio.entity.CalendarEntity
import okhttp3.ResponseBody

class CentreInfoLoader(
    private val source: ReportService,
    private val centreId: String,
    private val cityName: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(savedState: FlowCollector<Any?>) {
        val api = source.api
        // An empty cityName is sent as "Sydney"; any other value is sent unchanged.
        val request = api.mediaWrapper.request(
            api.mediaWrapper.centreInfoQuery(centreId, cityName.ifEmpty { "Sydney" })
        )
        if (request !is ObjectRequest) {
            savedState.emit(IdNameRequest(request.key, request.label))
            return
        }
        savedState.emit(
            ObjectRequest(
                (request.payload as List<InfoEntity>?)?.let {
                    // Only the first entry is mapped, so a null or empty list emits
                    // ObjectRequest(null) rather than an error.
                    if (it.isNotEmpty()) EntityMapper.toInfoModel(it[0]) as InfoModel? else null
                }
            )
        )
    }
}

// The calendar events of one month; month counts from 1.
class FetchRecordsCoroutine(
    private val service: ReportService,
    private val year: String, private val month: String,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = service.api.mediaWrapper.api { Z2(year, month, centreId, userId, token, it) }
        // Any non-ObjectRequest result is passed to the collector unchanged and ends the call.
        if (result !is ObjectRequest) return collector.emit(result)
        // The body is parsed with the type from CalendarListType; a null body or parse result is
        // reported with R.string.invalid_user.
        val events = (result.payload as ResponseBody?).parse<List<CalendarEntity>>(CalendarListType().type)
            ?: return collector.emit(IdNameRequest(R.string.invalid_user))
        collector.emit(ObjectRequest(events.map(EntityMapper::toCalendarModel)))
    }
}

// The casual-day vacancies of one month; month counts from 1.
class FetchYearRecordsCoroutine(
    private val service: ReportService,
    private val year: String, private val month: String,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) {
            // year and month go through toInt(), so a non-numeric string throws
            // NumberFormatException before any request is made.
            k3(centreId, userId, token, "-", year.toInt(), month.toInt(), it)
        }
}
