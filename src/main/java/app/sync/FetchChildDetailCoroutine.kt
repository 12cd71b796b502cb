/*
 * Loads a child's details through the remote requests' media wrapper and emits loading,
 * session-failure, parsed or error states onto a flow. fetchChildDetail emits EmptyRequest,
 * executes the request and reads the response body as text. It then checks that the JSON is not an
 * object whose result is "invalid_token". If that passes, it parses the text with a Gson that uses
 * ChildDetailDeserializer and emits the mapped model. FiveContinuation hands a request lambda to
 * load, and FetchChildDetailCoroutine delegates to fetchChildDetail on its collector.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.ChildDetailV2Entity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import mapper.toChildDetailModel

import okhttp3.ResponseBody
import reportjson.ChildDetailDeserializer
import au.com.dortelio.R
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.fetchChildDetail(
    repository: RemoteRequests,
    token: String,
    userId: String,
    centreId: String,
    programId: String,
    childId: String
) {

    // The loading state is emitted before the network call, so collectors see it first.
    emit(EmptyRequest())

    val mediaWrapper = repository.source.mediaWrapper
    val apiResult = mediaWrapper.execute {
        mediaWrapper.childDetailRequest(token, userId, centreId, programId, childId)
    }

    when (apiResult) {
        is ObjectRequest -> {
            // A ResponseBody can be read only once, so its text is kept in json and reused for
            // both the token check and the full parse.
            val state = apiResult.payload as ResponseBody?
            val json = state?.string()
            // Because valid starts false, a null or empty body, or a JsonParseException, leads to
            // the invalid_user message instead of a parse attempt.
            var valid = false
            if (!json.isNullOrEmpty()) {
                try {
                    // The body is first parsed as a generic JsonElement so that arrays and
                    // primitives can be told apart from objects.
                    val response = Gson().fromJson(json, JsonElement::class.java)
                    // Only an object whose result is "invalid_token" marks the session as invalid
                    valid = when {
                        response is JsonObject -> {
                            val userStatusResponse = response.asJsonObject
                            // For example, {"result":"invalid_token"} gives false, {"result":"ok"}
                            // or an object without result gives true, and a JSON array gives true.
                            !(userStatusResponse.get("result") != null && userStatusResponse.get("result").asString == "invalid_token")
                        }
                        else -> true
                    }
                } catch (ignored: JsonParseException) {
                }
            }
            if (!valid) {
                emit(IdNameRequest(R.string.invalid_user))
                return
            }
            try {
                // Registering ChildDetailDeserializer makes Gson build every ChildDetailV2Entity
                // through that deserializer rather than by reflection.
                val builder = GsonBuilder()
                builder.registerTypeAdapter(ChildDetailV2Entity::class.java, ChildDetailDeserializer())

                val entity: ChildDetailV2Entity = builder.create().fromJson(
                    json,
                    ChildDetailV2Entity::class.java
                )
                emit(ObjectRequest(entity.toChildDetailModel()))
            } catch (e: Exception) {
                // Any exception from parsing or mapping becomes an error with a null key and the
                // exception's message.
                emit(IdNameRequest(null, e.message))
            }
        }
        else ->
            emit(IdNameRequest(apiResult.key, apiResult.label))

    }
}

// A child's statistics for one day.
class FiveContinuation(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(requests.source.mediaWrapper) { w2(centreId, userId, token, childId, date, it) }
}

class FetchChildDetailCoroutine(
    private val requests: RemoteRequests,
    private val centreId: String, private val userId: String, private val token: String,
    private val date: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.fetchChildDetail(requests, centreId, userId, token, date, childId)
}
