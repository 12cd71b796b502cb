/*
 * Sends a session query for a centre and user and returns the raw request result without emitting
 * anything.
 */
package app.sync

import app.media2.sessionQuery
import kotlinx.coroutines.CoroutineScope

class SessionQueryLoader(
    private val session: AuthRequests,
    private val centreId: String,
    private val userId: String,
    private val token: String
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope parameter is not used; the caller gets back whatever the request returns.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val api = session.apiContext
        return api.mediaWrapper.request(
            api.mediaWrapper.sessionQuery(centreId, userId, token)
        )
    }
}
