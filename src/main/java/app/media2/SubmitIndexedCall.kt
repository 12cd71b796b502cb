/*
 * Forwards the three stored strings and two integers, in constructor order, to the delegate's
 * getTimelineCollage and returns its untyped result.
 */
package app.media2

class SubmitIndexedCall(
    private val service: MediaWrapper,
    private val pageSize: String,
    private val shop: String,
    private val switch: String,
    private val from: Int,
    private val to: Int
) {
    suspend operator fun invoke(): Any {
        return service.delegate.getTimelineCollage(pageSize, shop, switch, from, to)
    }
}
