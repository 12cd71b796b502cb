package app.sync

import app.api.ApiService
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.lang.reflect.Type
import okhttp3.ResponseBody
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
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
    emit(wrapper.api(block).mapPayload(map))
}

// The payload passed through map; a body map cannot read (e.g. the server's refusal, an object
// where a list is expected) becomes the error, as in BaseDataSource.execute.
internal fun BaseRequest.mapPayload(map: (Any?) -> Any?): BaseRequest = if (this !is ObjectRequest) this else try {
    ObjectRequest(map(payload))
} catch (e: JsonParseException) {
    IdNameRequest(null, e.message ?: e.toString())
}

// Parses a raw JSON body as type. An empty body, or one that refuses the token
// ({"result": "invalid_token"}), gives null.
internal fun <T> ResponseBody?.parse(type: Type): T? {
    val element = runCatching { JsonParser.parseString(this?.string().orEmpty()) }.getOrNull()
    if (element == null || element.isJsonNull) return null
    if (element.isJsonObject && element.asJsonObject.get("result")?.asString == "invalid_token") return null
    return Gson().fromJson(element, type)
}

// Wraps this object under key, e.g. {"card": {...}}.
internal fun JsonObject.makeJson(key: String) = JsonObject().also { it.add(key, this) }

// Runs block in a child scope. The sync flows already run on the IO dispatcher (their callers
// apply flowOn), and a flow may not emit from another context, so the dispatcher is kept.
internal suspend fun <T> onIo(block: suspend CoroutineScope.() -> T) = coroutineScope(block)

// {key: {field: value, ...}}, each value written as JSON.
internal fun jsonBody(key: String, vararg fields: Pair<String, Any?>) = JsonObject().also { body ->
    body.add(key, JsonObject().also { o -> fields.forEach { (k, v) -> o.add(k, Gson().toJsonTree(v)) } })
}
