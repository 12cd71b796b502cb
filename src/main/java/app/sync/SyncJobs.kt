package app.sync

import app.api.ApiService
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the empty state, runs one ApiService method through the wrapper and emits its result: on
 * success an ObjectRequest with the payload passed through map, else the error as it came.
 */
internal suspend fun FlowCollector<Any?>.load(
    wrapper: MediaWrapper,
    map: (Any?) -> Any? = { it },
    block: ApiService.(Continuation<Any?>) -> Any?
) {
    emit(EmptyRequest())
    val result = wrapper.api(block)
    emit(if (result is ObjectRequest) ObjectRequest(map(result.payload)) else result)
}

// Wraps this object under key, e.g. {"card": {...}}.
internal fun JsonObject.makeJson(key: String) = JsonObject().also { it.add(key, this) }
