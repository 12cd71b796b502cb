/*
 * Calls the delegate's getResponsiblePerson with the stored header, id and person id, returning
 * the untyped result.
 */
package app.media2

class QueryTripleCall(
    private val service: MediaWrapper,
    private val authHeader: String,
    private val id: String,
    private val personId: String
) {
    suspend operator fun invoke(): Any {
        return service.delegate.getResponsiblePerson(authHeader, id, personId)
    }
}
