/*
 * Calls the delegate's getChildren with the stored authorization, id and filter, returning the
 * untyped result.
 */
package app.media2

class SubmitTripleCall(
    private val service: MediaWrapper,
    private val authorization: String,
    private val id: String,
    private val filter: String
) {
    suspend operator fun invoke(): Any {
        return service.delegate.getChildren(authorization, id, filter)
    }
}
