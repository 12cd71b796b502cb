/*
 * Loads several centre and parent records, each exposed as a suspend lambda that takes a
 * FlowCollector. loadQip emits an EmptyRequest and runs the QIP call on the service's remote. A
 * failure is passed on as an IdNameRequest with the response's key and label. On success the
 * payload is cast to QipEntity and its model is emitted. LoadQipFlow only forwards its stored ids
 * to loadQip. The other classes hand their ids and the lambda argument to a load over
 * services.api.mediaWrapper, and some also pass a mapper that turns the raw entity list into
 * models.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.asQipModel
import au.com.dortelio.entity.QipEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import app.mapper.EntityMapper
import au.com.dortelio.entity.DiaryEntity

suspend fun FlowCollector<BaseRequest>.loadQip(
    services: NotificationService,
    userId: String,
    token: String,
    centreId: String
) {
    emit(EmptyRequest())

    val remote = services.api.remote
    val response = remote.execute { remote.loadQipCall(centreId, userId, token) }

    if (response !is ObjectRequest) {
        return emit(IdNameRequest(response.key, response.label))
    }

    // A null payload gives ObjectRequest(null) rather than an error, so callers must handle a
    // missing QIP themselves.
    val entity = response.payload as QipEntity?
    emit(ObjectRequest(entity?.asQipModel()))
}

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
    /**
     * The mapper casts the raw result to a list of DiaryEntity, and a null result stays null
     * instead of becoming an empty list.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper, { (it as List<DiaryEntity>?)?.map { e -> EntityMapper.toDiaryModel(e) } }) {
            T1(centreId, userId, token, it)
        }
}

// The centre's useful websites.
class HelpfulWebsitesLoader(
    private val services: NotificationService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(services.api.mediaWrapper, { (it as List<au.com.dortelio.entity.SettingEntity>?)?.map { e -> EntityMapper.toSettingModel(e) } }) {
            h3(centreId, userId, token, it)
        }
}
