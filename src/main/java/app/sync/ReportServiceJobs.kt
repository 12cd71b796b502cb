package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import au.com.dortelio.R
import au.com.dortelio.entity.CalendarEntity
import au.com.dortelio.entity.FormBuilderEntity
import au.com.dortelio.entity.LibraryEntity
import au.com.dortelio.entity.ReportEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

// The jobs ReportService hands to b_2.

// The staff member's status at the centre.
class SubmitReportCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) { f3(userId, token, centreId, it) }
}

// The parent's children's attendances on one date.
class FetchByDateCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<ReportEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            t1(centreId, userId, token, date, it)
        }
}

// One library item, or null.
class FetchItemsCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val itemId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) {
            c0(userId, token, centreId, itemId, it)
        }
}

// One builder form, or null.
class FetchFormCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val formId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<FormBuilderEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toFormBuilderModel(e) } }) {
            L1(centreId, userId, token, formId, it)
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
        if (result !is ObjectRequest) return collector.emit(result)
        val events = (result.payload as ResponseBody?).parse<List<CalendarEntity>>(CalendarListType().type)
            ?: return collector.emit(IdNameRequest(R.string.invalid_user))
        collector.emit(ObjectRequest(events))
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
            k3(centreId, userId, token, "-", year.toInt(), month.toInt(), it)
        }
}
