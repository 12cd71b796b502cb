package app.sync

import app.api.BaseRequest
import app.api.ObjectRequest
import app.mapper.toChildDetail
import au.com.dortelio.entity.ChildDetailEntity
import config.ApiConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads every child's summary for date at the same time. The results keep the children's order;
 * a successful one holds the child's detail model.
 */
class ReportRequestBatch(
    private val childIds: List<String>,
    private val api: ApiConfig,
    private val token: String,
    private val centreId: String,
    private val userId: String,
    private val date: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> List<BaseRequest> {
    override suspend fun invoke(scope: CoroutineScope) = childIds.map { childId ->
        scope.async {
            val result = api.mediaWrapper.loadChildDetail(centreId, userId, token, childId, date)
            if (result is ObjectRequest) ObjectRequest((result.payload as ChildDetailEntity?)?.toChildDetail()) else result
        }
    }.awaitAll()
}
