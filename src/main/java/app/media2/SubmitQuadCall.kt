/*
 * Calls the delegate's searchChildren with the four stored strings in constructor order, returning
 * the untyped result.
 */
package app.media2

class SubmitQuadCall(
    private val service: MediaWrapper,
    private val authHeader: String,
    private val userId: String,
    private val search: String,
    private val personId: String
) {
    suspend operator fun invoke(): Any {
        return service.delegate.searchChildren(authHeader, userId, search, personId)
    }
}
