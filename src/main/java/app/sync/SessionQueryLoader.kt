package app.sync

import app.media2.sessionQuery

class SessionQueryLoader(
    private val session: AuthRequests,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {
    /**
     * Returns the raw request result as is; no loading or error state is emitted.
     */
    suspend fun load(): Any? {
        val api = session.apiContext
        return api.mediaWrapper.request(
            api.mediaWrapper.sessionQuery(centreId, userId, token)
        )
    }
}
