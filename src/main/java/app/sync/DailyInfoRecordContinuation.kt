package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonArray
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits EmptyRequest before sending, then one status or an error label.
 */
suspend fun FlowCollector<BaseRequest>.recordDailyInfo(
    repository: RoomService,
    dailyInfo: JsonArray,
    isExtra: Boolean
) {
    emit(EmptyRequest())

    val api = repository.api
    val body = JsonRequestFactory.jsonConfig(api)
    body.add("dailyInfo", dailyInfo)

    val remote = api.remote
    when (val data = remote.safeApiCall { remote.service.recordDailyInfo(body) }) {
        is ObjectRequest<*> -> {
            val info = data.payload as? BaseEntity
            if (info?.result == "recorded") {
                // Recorded gives 2 when isExtra, else 1; any other result gives 0 below.
                val status = if (isExtra) 2 else 1
                emit(ObjectRequest(payload = status))
            } else {
                emit(ObjectRequest(payload = 0))
            }
        }

        else -> emit(IdNameRequest(label = data.label))
    }
}
