/*
 * Forwards the seven stored arguments, five strings and then two integers, in constructor order to
 * the delegate's getChildAttendances and returns its untyped result.
 */
package app.media2

class SubmitFullRequestCall(
    private val service: MediaWrapper,
    private val userId: String,
    private val page: String,
    private val type: String,
    private val pageSize: String,
    private val shop: String,
    private val gte: Int,
    private val includeMilestones: Int
) {
    suspend operator fun invoke(): Any {
        return service.delegate.getChildAttendances(userId, page, type, pageSize, shop, gte, includeMilestones)
    }
}
