/*
 * Three flow producers that fetch centre data through the notification service's API and emit it
 * to a collector. ProgramLoader does its own work: it emits an EmptyRequest, executes the program
 * call, and then emits either a mapped model or an IdNameRequest with the response key and label.
 * The two event classes hand their work to load, passing the media wrapper, a lambda that maps the
 * raw payload, and a block that builds the call from the constructor values.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import au.com.dortelio.entity.CalendarEntity
import au.com.dortelio.entity.ProgramEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import au.com.dortelio.entity.InjuryEntity

/**
 * Loads the activity program for the selected date; emits the first entry as a model,
 * or null when there is none.
 */
class ProgramLoader(
    private val services: NotificationService,
    private val token: String,
    private val centreId: String,
    private val classId: String,
    private val selectedDate: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>): Unit = with(collector) {
        emit(EmptyRequest())

        val apiConfig = services.api
        val response = apiConfig.mediaWrapper.execute(
            fetchProgramCall(apiConfig.mediaWrapper, token, centreId, classId, selectedDate)
        )
        when (response) {
            is ObjectRequest -> {
                // Only the first entry is used; a null or empty list gives null, and that null is
                // still emitted inside the ObjectRequest.
                val entity = (response.payload as List<ProgramEntity>?)
                    ?.takeIf { it.isNotEmpty() }?.get(0)
                emit(ObjectRequest(entity?.let { EntityMapper.toProgramModel(it) }))
            }
            else -> emit(IdNameRequest(response.key, response.label))
        }
    }
}

// The centre's incident reports with the given status.
class FetchEventStatusCoroutine(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val status: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The payload maps entry by entry through toInjuryModel; a null payload stays null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper, { (it as List<InjuryEntity>?)?.map { e -> EntityMapper.toInjuryModel(e) } }) {
            w1(centreId, userId, token, status, it)
        }
}

// One calendar event; the first entry the server sends, or null.
class FetchEventCoroutine(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val eventId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Only the first calendar entry is mapped; an empty or null list yields null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper, { (it as List<CalendarEntity>?)?.firstOrNull()?.let(EntityMapper::toCalendarModel) }) {
            s(centreId, userId, token, eventId, it)
        }
}
