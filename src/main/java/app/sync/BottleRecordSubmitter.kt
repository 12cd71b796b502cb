/*
 * Serializes a list of bottle report records into one JSON array under "bottle" and submits it in
 * a single API call. It does this inside a cold flow whose emissions are forwarded to the given
 * collector. The collector sees an EmptyRequest first, then either ObjectRequest(true) or an
 * IdNameRequest with a null key and the response label.
 */
package app.sync

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.domain.model.ReportModel
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper as ApiClient
import app.media2.BottleRecordRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BottleRecordSubmitter(
    private val repository: ProfileService,
    private val fedById: String,
    private val records: List<ReportModel>,
    private val bottleTime: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow {
        emit(EmptyRequest())
        val request = JsonArray()
        for (record in records) {
            request.add(
                JsonObject().apply {
                    addProperty("Id", record.id)
                    addProperty("Amount", record.amount)
                    addProperty("BottleTime", bottleTime)
                    addProperty("Note", record.note)
                    addProperty("FedById", fedById)
                }
            )
            // Each record is read into its JSON object before these resets, so the request carries
            // the original values. The shared models are cleared as soon as they are serialized,
            // before the server answers.
            record.pending = false
            record.note = ""
            record.amount = 0
        }
        val payload = JsonObject().apply {
            add("bottle", request)
        }
        val apiClient = repository.service.apiHelper
        val response = apiClient.safeApiCall(
            BottleRecordRequest(apiClient, payload)
        )
        if (response !is ObjectRequest) {
            emit(IdNameRequest(null, response.label))
            return@flow
        }
        emit(ObjectRequest(true))
    })
}
