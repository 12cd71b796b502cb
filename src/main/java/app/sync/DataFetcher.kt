package app.sync

import app.auth.AuthRequests
import app.remote.FetchDataCall

class DataFetcher(
    private val service  : AuthRequests,
    private val username   : String,
    private val centreId: String,
    private val childId: String
) {
    /**
     * Returns the raw response without a loading emit; the caller handles success and failure.
     */
    suspend fun fetch() = service.source.run {
        delegate.execute(
            FetchDataCall(delegate, username, centreId, childId, null)
        )
    }
}
