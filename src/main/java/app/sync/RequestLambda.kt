/*
 * Sends one request by id through the media wrapper and returns that call's result unchanged.
 */
package app.sync

class RequestLambda(
    private val repository : ApiClientHolder,
    private val centreId   : String,
    private val userId     : String,
    private val token      : String,
    private val requestId  : String
) {
    suspend fun run() = repository.api.mediaWrapper.sendRequest(centreId, userId, token, requestId)
}
