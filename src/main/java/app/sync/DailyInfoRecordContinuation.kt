/*
 * Posts a JSON array of daily info records and emits a numeric status through the flow, after an
 * initial EmptyRequest. The class holds the same arguments and runs this work as a suspend
 * function value that takes a collector.
 */
package app.sync

import kotlin.coroutines.Continuation
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.recordDailyInfo(
    repository: RoomService,
    dailyInfo: JsonArray,
    isExtra: Boolean
) {
    emit(EmptyRequest())

    val api = repository.service
    val body = JsonRequestFactory.jsonConfig(api)
    body.add("dailyInfo", dailyInfo)

    val remote = api.remote
    when (val data = remote.safeApiCall { remote.recordDailyInfo(body) }) {
        is ObjectRequest -> {
            val info = data.payload as? BaseEntity
            if (info?.result == "recorded") {
                // Status codes: 1 for a normal record and 2 when isExtra is set. The branch below
                // gives 0 whenever the result is not "recorded", including a null or
                // non-BaseEntity payload.
                val status = if (isExtra) 2 else 1
                emit(ObjectRequest(status))
            } else {
                emit(ObjectRequest(0))
            }
        }

        else -> emit(IdNameRequest(null, data.label))
    }
}

class DailyInfoRecordContinuation(
    private val service: RoomService,
    private val dailyInfo: JsonArray,
    private val isExtra: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each invoke runs a fresh request with the stored arguments, so calling it twice posts the
     * records twice.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.recordDailyInfo(service, dailyInfo, isExtra)
}
