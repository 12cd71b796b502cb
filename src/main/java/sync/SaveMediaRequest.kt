package sync

import app.api.ApiContext
import app.sync.AwaitCalendarsJob
import au.com.dortelio.domain.model.CalendarModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds the events to the device's calendar (those of the given month, or all of them for -1) and
 * emits whether each one was handled.
 */
class SaveMediaRequest(
    private val events: List<CalendarModel>, private val month: Int, private val context: ApiContext,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = coroutineScope { AwaitCalendarsJob(events, collector, month, context) }
}
