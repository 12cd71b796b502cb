/*
 * Fetches a calendar's events PDF link through the community service's media wrapper and emits it
 * onto a flow, and holds two request classes that run a load on a flow collector. fetchCalendarPdf
 * executes the calendar PDF request and emits exactly one value: an ObjectRequest with the link,
 * or an IdNameRequest carrying the failed result's key and label. fetchEvents wraps that call in a
 * cold flow dispatched on IO. EventsContinuation and RsvpRequest are suspend functions over a
 * FlowCollector; each passes load a media wrapper, a payload mapper and a request-building lambda.
 */
package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.CalendarEntity
import kotlinx.coroutines.flow.FlowCollector
import app.api.EmptyRequest
import app.mapper.EntityMapper
import au.com.dortelio.entity.UserEntity
import app.media2.MediaWrapper
import kotlin.coroutines.Continuation
import au.com.dortelio.ui.calendar.CalendarViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun FlowCollector<BaseRequest>.fetchCalendarPdf(
    repository: CommunityService,
    token: String,
    userId: String,
    centreId: String
) {

    val mediaWrapper = repository.api.mediaWrapper
    // Unlike the other fetchers, no EmptyRequest is emitted before this call, so collectors
    // receive only the final value.
    val apiResult = mediaWrapper.execute {
        mediaWrapper.calendarPdfRequest(token, userId, centreId)
    }

    // The link is the eventsPdf of the first CalendarEntity. For example, a payload of two
    // entities gives the first one's link, while a null or empty list gives "" rather than an
    // error.
    when (apiResult) {
        is ObjectRequest ->
            emit(ObjectRequest((apiResult.payload as List<CalendarEntity>?)?.takeIf { it.isNotEmpty() }?.get(0)?.eventsPdf ?: ""))
        else ->
            emit(IdNameRequest(apiResult.key, apiResult.label))
    }
}

/** The calendar's PDF link requests: the calendar's community service. */
val CalendarViewModel.eventsRepository: CommunityService get() = calendarApi

/** The calendar's PDF link as CalendarFragment loads it; its first three values go to the request in this order. */
fun CommunityService.fetchEvents(centreId: String, userId: String, token: String): Flow<BaseRequest> =
    flow { fetchCalendarPdf(this@fetchEvents, centreId, userId, token) }.flowOn(Dispatchers.IO)

// The parent's children, whom the handover screen offers (contactId is the child's id).
class EventsContinuation(
    private val requests: EventRequests,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    // The suppression covers the cast of the payload to List<UserEntity>; a null payload maps to
    // null, and otherwise each entity goes through EntityMapper.toUserModel.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.delegate as MediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            C(centreId, userId, token, it)
        }
}

// Answers an event invitation.
class RsvpRequest(
    private val people: Int, private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    private val language: String, private val attending: String, private val eventId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The mapper ignores the payload, so any successful call is mapped to true.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.load(requests.source.mediaWrapper, { true }) {
        // Every field goes into the body as a pair, and People is the only one that is not a
        // String.
        n2(jsonBody("event", "CentreId" to centreId, "UserId" to userId, "Token" to token, "ChildId" to childId,
            "Language" to language, "Attending" to attending, "Id" to eventId, "People" to people), it)
    }
}
