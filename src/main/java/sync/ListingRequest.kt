/*
 * Runs one paged listing call through the repository's media wrapper and copies the mapped
 * entities into a mutable ArrayList, so a success always carries a list.
 */
package sync

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.sync.PostDetailRequestFactory
import au.com.dortelio.entity.MarketEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads [limit] swap shop listings with [filter], skipping the first [skip]: EmptyRequest, then
 * the listings as MarketModels or the failure.
 */
class ListingRequest(
    private val repository: PostDetailRequestFactory,
    private val userId: String,
    private val token: String,
    private val filter: String,
    private val limit: Int,
    private val skip: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val result = repository.repository.mediaWrapper.api { P(userId, token, filter, limit, skip, it) }
        // A null payload becomes an empty list, but an element that is not a MarketEntity makes
        // the cast throw ClassCastException. Failures are emitted unchanged.
        collector.emit(
            if (result is ObjectRequest)
                ObjectRequest(ArrayList((result.payload as List<*>? ?: emptyList<Any>()).map { EntityMapper.mapMarket(it as MarketEntity) }))
            else result
        )
    }
}
