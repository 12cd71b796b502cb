/*
 * Passes the stored JSON to the delegate's bidShift, returning its result untyped.
 */
package app.media2

import com.google.gson.JsonObject

class QueryJsonCall(
    private val service: MediaWrapper,
    private val json: JsonObject
) {
    suspend operator fun invoke(): Any {
        return service.delegate.bidShift(json)
    }
}
