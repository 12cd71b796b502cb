package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.diary.ui.DalveLixResult
import json.JsonRequestFactory
import app.media2.RemoteDataSource
import app.media2.UpdateDiaryRequest
import app.shimmer.wrap.JsonBuilderUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * params needs at least two entries: the id, then the description. Fewer throws
 * ArrayIndexOutOfBoundsException.
 */
suspend fun FlowCollector<BaseRequest>.updateDalveLix(
    holder: CentreRequestFactory,
    centreId: String,
    userId: String,
    token: String,
    staff: String,
    params: Array<String>,
    action: Int
) {
    // An EmptyRequest always comes before the result.
    emit(EmptyRequest())
    val json = JsonRequestFactory.createCentreJsonObject(holder.centreApi).apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Staff", staff)
        addProperty("Id", params[0])
    }.let {
        JsonBuilderUtil.addNamedValue(it, "Description", params[1], "dalveLix", it)
    }
    val dataSource = holder.centreApi.dataSource as RemoteDataSource
    dataSource.safeApiCall(UpdateDiaryRequest(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            // action is passed through unchanged in both outcomes. Success requires result
            // "dalvelix_updated".
            emit(
                ObjectRequest(
                    DalveLixResult(
                        isSuccess = apiResponse.payload?.result == "dalvelix_updated",
                        action = action
                    )
                )
            )
        } else {
            // Unlike the other calls, a failed response becomes an unsuccessful DalveLixResult,
            // not a key and label.
            emit(
                ObjectRequest(DalveLixResult(false, action))
            )
        }
    }
}
