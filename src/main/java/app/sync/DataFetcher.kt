/*
 * Runs one FetchDataCall for the given user, centre and child on the auth service's delegate and
 * returns whatever that call returns, unchanged.
 */
package app.sync

import app.remote.FetchDataCall
import kotlinx.coroutines.CoroutineScope

class DataFetcher(
    private val service  : AuthRequests,
    private val username   : String,
    private val centreId: String,
    private val childId: String
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = service.source.run {
        delegate.execute(
            FetchDataCall(delegate, username, centreId, childId, null)
        )
    }
}
