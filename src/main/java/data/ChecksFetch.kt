package data

import app.api.BaseRequest
import app.sync.ApiClientHolder
import app.sync.fetchReport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The centre's temperature checks through the first commit's fetchReport: EmptyRequest first, then
 * the checks under a header row per child, or the error. The ids come in the order the screen
 * passes them: centre, user, token.
 */
class ChecksFetch(
    private val holder: ApiClientHolder,
    private val centreId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<BaseRequest>).fetchReport(holder, centreId, userId, token)
}
