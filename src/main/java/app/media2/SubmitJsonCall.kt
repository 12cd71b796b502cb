package app.media2

import com.google.gson.JsonObject

class SubmitJsonCall(
    private val service: MediaWrapper,
    private val json: JsonObject
) {
    /**
     * Suspends on delegate.likeMediaActivity with the stored JSON; result is untyped.
     */
    suspend operator fun invoke(): Any {
        return service.delegate.likeMediaActivity(json)
    }
}
