package app.media2

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

class SendJsonCall(
    private val service: MediaWrapper,
    private val json: JsonObject,
    continuation: Continuation<*>? = null
) : suspend () -> Any {
    /**
     * Suspends on delegate.altaVioOutByPin with the stored JSON; result is untyped.
     */
    override suspend fun invoke(): Any {
        return service.delegate.altaVioOutByPin(json)
    }
}
