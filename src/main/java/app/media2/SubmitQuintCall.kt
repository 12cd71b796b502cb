/*
 * Forwards the five stored strings in constructor order to the delegate's getAttendancesByWeek and
 * returns its untyped result.
 */
package app.media2

class SubmitQuintCall(
    private val service: MediaWrapper,
    private val contentType: String,
    private val type: String,
    private val pageSize: String,
    private val shop: String,
    private val switch: String
) {
    suspend operator fun invoke(): Any {
        return service.delegate.getAttendancesByWeek(contentType, type, pageSize, shop, switch)
    }
}
