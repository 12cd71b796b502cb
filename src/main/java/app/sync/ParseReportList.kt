/*
 * Requests a report list, checks the raw body for a rejected token, and emits the reports as a
 * LoadingState. parseReportList emits an EmptyRequest, executes a ReportListCall and reads the
 * ResponseBody as a string. Only if that string passes the token check is it parsed, using a Gson
 * instance that applies ReportEntityDeserializer to each entry. Call failures become an
 * IdNameRequest with only the label. ParseReportList forwards its fields and passes roomId as the
 * optionId.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.ReportListCall
import app.report.state.LoadingState as ReportList
import app.res.StringRes
import au.com.dortelio.entity.ReportEntity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import reportjson.ReportEntityDeserializer
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.parseReportList(
    roomService: RoomService,
    centreId: String,
    userId: String,
    token: String,
    optionId: String,
    isRefresh: Boolean
) {
    emit(EmptyRequest())
    val mediaWrapper = roomService.service.mediaWrapper

    val response = mediaWrapper.execute(
        call = ReportListCall(
            mediaWrapper = mediaWrapper,
            centreId = centreId,
            userId = userId,
            token = token,
            optionId = optionId
        )
    )

    when (response) {
        is ObjectRequest -> {
            // An OkHttp ResponseBody can be read only once, so this single string is reused for
            // both the token check and the list parse.
            val rawResponse: String? = (response.payload as ResponseBody?)?.string()
            // An empty body or a JSON object with result "invalid_token" means the session is no longer valid
            val isValidToken: Boolean = if (rawResponse.isNullOrEmpty()) {
                false
            } else try {
                val element: JsonElement = Gson().fromJson(rawResponse, JsonElement::class.java)
                // A JSON array, the shape the list parse expects, is not an object and so counts
                // as valid at once. An object without a result field also counts as valid.
                if (element is JsonObject) {
                    val jsonObject = element.asJsonObject
                    if (jsonObject.get("result") != null && jsonObject.get("result").asString == "invalid_token") {
                        false
                    } else {
                        true
                    }
                } else {
                    true
                }
            } catch (ex: IOException) {
                false
            } catch (ex: JsonParseException) {
                false
            }

            // The invalid_user string resource is emitted and the function stops, so no report
            // parse is attempted.
            if (isValidToken.not()) {
                emit(
                    IdNameRequest(StringRes.invalid_user)
                )
                return
            }

            val builder = GsonBuilder()
            builder.registerTypeAdapter(ReportEntity::class.java, ReportEntityDeserializer())
            val gson = builder.create()
            // Any parse or mapping failure yields an empty report list
            try {
                val reports: List<ReportEntity> =
                    gson.fromJson(rawResponse, object : TypeToken<List<ReportEntity>>() {}.type)
                // The isRefresh flag is carried into the emitted state unchanged, whether parsing
                // succeeds or falls back to a null list.
                emit(
                    ObjectRequest(ReportList(
                            reports.map { EntityMapper.toReport(it) },
                            isRefresh
                        )
                    )
                )
            } catch (ex: Exception) {
                emit(
                    ObjectRequest(ReportList(null, isRefresh)
                    )
                )
            }
        }

        else -> emit(
            IdNameRequest(null, response.label)
        )
    }
}

class ParseReportList(
    private val service: RoomService,
    private val centreId: String, private val userId: String, private val token: String, private val roomId: String,
    private val refresh: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.parseReportList(service, centreId, userId, token, roomId, refresh)
}
