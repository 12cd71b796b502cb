package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import app.media2.RemoteDataSource
import app.media2.SubmitJsonCall
import app.post.PostEvent
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<BaseRequest>.loadPostLikes(
    apiHolder: PostRequestFactory,
    userId: String,
    token: String,
    username: String,
    post: PostModel
) {
    // An EmptyRequest always comes before the result.
    emit(EmptyRequest())
    val json = JsonRequestFactory.createJsonObject(apiHolder.repository).apply {
        addProperty("Token", token)
        addProperty("UserId", userId)
        addProperty("PostId", post.id)
    }.let {
        JsonBuilderUtil.addNamedValue(it, "Username", username, "activity", it)
    }
    // This cast throws ClassCastException if dataSource is not a RemoteDataSource.
    val dataSource = apiHolder.repository.dataSource as RemoteDataSource
    dataSource.safeApiCall(SubmitJsonCall(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            // A missing payload or count sets likes to 0. likedBy is replaced only when the
            // response carries one.
            post.likes = apiResponse.payload?.totalLikes ?: 0
            apiResponse.payload?.likedBy?.also { post.likedBy = it }
            emit(ObjectRequest(PostEvent(isLiked = true, post = post)))
        } else {
            // Any response that is not an ObjectRequest is passed on as its key and label.
            emit(IdNameRequest(id = apiResponse.key, name = apiResponse.label))
        }
    }
}
