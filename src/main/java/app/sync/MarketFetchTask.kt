/*
 * Holds three flow steps that read centre data through the report service. MarketFetchTask emits a
 * loading marker and fetches a market's detail. It maps only the first returned entity to a model,
 * or emits null when the list is null or empty. The other two classes hand their work to
 * collector.load on the api's mediaWrapper, passing a call built from their ids and token. The
 * visitor loader also passes a mapper that turns the returned entities into user models.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.MarketModel
import au.com.dortelio.entity.MarketEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper

class MarketFetchTask(
    private val repository: ReportService,
    private val marketName: String,
    private val centreId: String,
    private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(state: FlowCollector<Any?>) {
        state.emit(EmptyRequest())
        val result = repository.api.getMarketDetail(marketName, centreId, token)
        when (result) {
            is ObjectRequest -> {
                // The unchecked cast assumes a successful payload is a list of market entities or
                // null.
                val entities = result.payload as List<MarketEntity>?
                val items: MarketModel? = if (entities.isNullOrEmpty()) {
                    null
                } else {
                    // Any later entities are ignored: three entries still yield only the model of
                    // entities[0].
                    EntityMapper.mapMarket(entities[0])
                }
                state.emit(ObjectRequest(items))
            }

            else -> state.emit(IdNameRequest(result.key, result.label))
        }
    }
}

// The staff member's status at the centre.
class SubmitReportCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * This call passes userId, token, centreId, whereas the visitor loader below passes centreId
     * first.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper) { f3(userId, token, centreId, it) }
}

// The centre's regular visitors, as users (the visitor sign-in screen's spinner).
class RegularVisitorsLoader(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The mapper converts each UserEntity with EntityMapper.toUserModel, and a null payload stays
     * null.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<au.com.dortelio.entity.UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            W1(centreId, userId, token, it)
        }
}
