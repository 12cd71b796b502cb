/*
 * Runs InsertCalendarEventJob for every calendar concurrently in the caller's scope, waits for all
 * of them, and emits one Boolean to the collector.
 */
package app.sync

import au.com.dortelio.domain.model.CalendarModel
import app.api.ApiContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.AwaitCalendarsJob(
    calendarList: List<CalendarModel>,
    collector: FlowCollector<Boolean>,
    role: Int,
    bundle: ApiContext
) {
    val list = calendarList.map { model ->
        async {
            (InsertCalendarEventJob(model, role, bundle, null) as suspend (CoroutineScope) -> Any?)(this)
        }
    }.awaitAll()
    // awaitAll returns one result per deferred, in order, and throws on a failure instead of
    // returning a shorter list. An empty calendar list emits true.
    collector.emit(list.size == calendarList.size)
}
