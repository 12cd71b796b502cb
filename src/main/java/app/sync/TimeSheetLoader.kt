/*
 * Fetches staff time sheets for a report date as a raw response body and checks it for an
 * invalid-token answer. It then parses the body as a list, keeps only entries for that date and
 * sorts them by the order read from StaffTimeSheetsActivity. Unlike the other loaders here, it
 * emits no EmptyRequest first. A normal run emits exactly one value: the sorted models, an
 * invalid_user message, a parse-error message or the failed response's label.
 */
package app.sync

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.entity.TimeSheetEntity
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsActivity
import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.compose.runtime.ComparatorFactory
import app.mapper.EntityMapper
import app.media2.MediaWrapper as ApiClient
import app.media2.TimeSheetRequest
import app.ordering.SortKeys
import app.res.StringRes
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.IOException

class TimeSheetLoader(
    private val repository: ProfileService,
    private val userId: String,
    private val token: String,
    private val centreId: String,
    private val reportDate: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow {
        val apiClient = repository.service.apiHelper
        val response = apiClient.safeApiCall(
            TimeSheetRequest(apiClient, userId, token, centreId, reportDate)
        )
        if (response is ObjectRequest) {
            // The body is read into a string once, and that string is reused for both the token
            // check and the list parse, since an OkHttp ResponseBody can be consumed only once.
            val body = response.payload as ResponseBody?
            val jsonString = body?.string()

            // An empty body, or a JSON object whose result is "invalid_token", means the user is not valid
            val isValid = if (jsonString.isNullOrEmpty()) {
                false
            } else {
                try {
                    val jsonElement = com.google.gson.Gson().fromJson(jsonString, com.google.gson.JsonElement::class.java)
                    // Only a JSON object is inspected for result. An array or a primitive counts
                    // as valid, so "[]" passes here and later yields an empty list.
                    if (jsonElement is JsonObject) {
                        val resultField = jsonElement.get("result")
                        if (resultField != null && resultField.asString == "invalid_token") false
                        else true
                    } else true
                } catch (e: java.io.IOException) {
                    false
                } catch (e: com.google.gson.JsonParseException) {
                    false
                }
            }

            if (isValid) {
                val listType = TimeSheetListTypeToken().type
                val entities: List<TimeSheetEntity> = try {
                    com.google.gson.Gson().fromJson(jsonString, listType) ?: emptyList()
                } catch (e: com.google.gson.JsonParseException) {
                    // e.g. an error object where the list is expected
                    emit(IdNameRequest(null, e.message))
                    return@flow
                }

                // Entries are filtered on reportDate again on the client, so only exact string
                // matches survive mapping.
                var results = entities.filter { it.reportDate == reportDate }
                    .map { EntityMapper.mapTimeSheetEntity(it) }

                // A sortOrder of 0 uses the three SortKeys in turn as tie-breakers. Any other
                // value switches to the ComparatorFactory comparator. An empty result skips
                // sorting and stays as the filtered list.
                val sortOrder = StaffTimeSheetsActivity.sortOrder
                if (results.isNotEmpty()) {
                    results = ArrayList(results.sortedWith(
                        if (sortOrder == 0) {
                            compareBy(SortKeys.primary, SortKeys.secondary, SortKeys.tertiary)
                        } else {
                            ComparatorFactory(27)
                        }
                    ))
                }
                emit(ObjectRequest(results))
            } else {
                emit(IdNameRequest(StringRes.invalid_user))
            }
        } else {
            emit(IdNameRequest(null, response.label))
        }
    })
}
