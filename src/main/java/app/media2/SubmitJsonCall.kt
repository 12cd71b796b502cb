/*
 * When invoked, this suspending function object passes the stored JSON to the delegate's
 * likeMediaActivity and returns its untyped result.
 */
package app.media2

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

class SubmitJsonCall(
    private val service: MediaWrapper,
    private val json: JsonObject,
    continuation: Continuation<*>? = null
) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return service.delegate.likeMediaActivity(json)
    }
}
