package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import app.media2.PostCommentRequest
import app.media2.RemoteDataSource
import app.shimmer.wrap.JsonBuilderUtil
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.addComment(
    holder: CommunityService,
    id: String,
    token: String,
    centreId: String,
    staffName: String
) {
    // An EmptyRequest always comes before the result.
    emit(EmptyRequest())
    val json = JsonRequestFactory.createJsonObject(holder.api).apply {
        addProperty("Id", id)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
    }.let {
        JsonBuilderUtil.addNamedValue(it, "Comments", staffName, "staff", it)
    }
    val dataSource = holder.api.dataSource as RemoteDataSource
    // This cast throws ClassCastException if dataSource is not a RemoteDataSource.
    dataSource.safeApiCall(PostCommentRequest(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            // True only when result equals "comments_added". A null payload gives false.
            emit(ObjectRequest(apiResponse.payload?.result == "comments_added"))
        } else {
            // Any response that is not an ObjectRequest is passed on as its key and label.
            emit(IdNameRequest(id = apiResponse.key, name = apiResponse.label))
        }
    }
}
