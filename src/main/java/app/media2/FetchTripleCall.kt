/*
 * Calls the delegate's getSwapshopItem with the stored header, id and search strings, returning
 * the untyped result.
 */
package app.media2

class FetchTripleCall(
    private val service: MediaWrapper,
    private val authHeader: String,
    private val id: String,
    private val search: String
) {
    suspend operator fun invoke(): Any {
        return service.delegate.getSwapshopItem(authHeader, id, search)
    }
}
