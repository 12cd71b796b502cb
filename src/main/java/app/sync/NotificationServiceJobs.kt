package app.sync

import app.mapper.EntityMapper
import au.com.dortelio.entity.CalendarEntity
import au.com.dortelio.entity.DiaryEntity
import au.com.dortelio.entity.InjuryEntity
import com.google.gson.JsonArray
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The jobs NotificationService hands to b_2. Each runs when the flow is collected and emits an
// EmptyRequest first, then the result or the error.

class LoadQipFlow(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadQip(services, userId = userId, token = token, centreId = centreId)
}

// The centre's evacuation checklist.
class FetchDetailsCoroutine(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper) { c(centreId, userId, token, it) }
}

// The parent's daily diary entries.
class DailyInfoLoader(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper, { (it as List<DiaryEntity>?)?.map { e -> EntityMapper.toDiaryModel(e) } }) {
            T1(centreId, userId, token, it)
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
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper) {
            s(centreId, userId, token, eventId, it)
        }
}

// limit is the page size and page the page number, so a page starts at page * limit.
class FetchNotificationsCoroutine(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val type: String,
    private val limit: Int,
    private val page: Int,
    private val unreadOnly: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.fetchNotifications(
        services, token = token, userId = userId, centreId = centreId, programId = type,
        pageNumber = limit, pageSize = page, areUnreadOnly = unreadOnly
    )
}

class UnsignedInjuryLoader(
    private val showUnsigned: Boolean,
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val parentId: String,
    private val childId: String,
    private val childName: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(
        services.UnsignedInjuryLoader(centreId, userId, token, parentId, childId, childName, showUnsigned)
    )
}

class SubmitDocumentResponses(
    private val isStaff: Boolean,
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val documentId: String,
    private val surname: String,
    private val firstname: String,
    private val responses: JsonArray?,
    private val userType: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.submitDocumentResponses(
        isStaff, services, centreId, userId, token, documentId, surname, firstname, responses, userType
    )
}
