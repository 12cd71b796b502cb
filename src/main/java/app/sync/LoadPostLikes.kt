/*
 * Refreshes the like count and liker list of one post, and holds two loader classes. loadPostLikes
 * emits an EmptyRequest and sends the token, user and post id, with the username added through
 * JsonBuilderUtil.addNamedValue, as a SubmitJsonCall. On an ObjectRequest it updates the given
 * PostModel in place and emits it inside a successful PostEvent; any other response becomes an
 * IdNameRequest. ChildLoader delegates to loadSetting, and LoadPostLikes maps the loaded users to
 * models.
 */
package app.sync

import au.com.dortelio.entity.MediaEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper as RemoteDataSource
import json.JsonRequestFactory
import app.media2.SubmitJsonCall
import app.post.PostEvent
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.loadPostLikes(
    apiHolder: PostRequestFactory,
    userId: String,
    token: String,
    username: String,
    post: PostModel
) {
    emit(EmptyRequest())
    val json = JsonRequestFactory.createJsonObject(apiHolder.repository).apply {
        addProperty("Token", token)
        addProperty("UserId", userId)
        addProperty("PostId", post.id)
    }.let {
        JsonBuilderUtil.addNamedValue(it, "Username", username, "activity", it)
    }
    val dataSource = apiHolder.repository.dataSource as RemoteDataSource
    dataSource.safeApiCall(SubmitJsonCall(dataSource, json, null)).also { apiResponse ->
        if (apiResponse is ObjectRequest) {
            // The caller's PostModel is changed in place, so every holder of that reference sees
            // the new count. A null payload or null totalLikes sets likes to 0.
            post.likes = (apiResponse.payload as MediaEntity?)?.totalLikes ?: 0
            (apiResponse.payload as MediaEntity?)?.likedBy?.also { post.likedBy = it }
            emit(ObjectRequest(PostEvent(success = true, post = post)))
        } else {
            emit(IdNameRequest(apiResponse.key, apiResponse.label))
        }
    }
}

// One document (a centre policy) by its id, as the document screen shows it (loadSetting).
class ChildLoader(
    private val factory: PostRequestFactory,
    private val centreId: String, private val docId: String, private val userId: String, private val token: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The unchecked cast lets loadSetting be called on a collector typed for BaseRequest. Because
     * of type erasure, nothing is checked at runtime. Arguments go in loadSetting's order (userId,
     * token, docId, then centreId), not the constructor's.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        (collector as FlowCollector<BaseRequest>).loadSetting(factory, userId, token, docId, centreId)
}

// The users who liked one post.
class LoadPostLikes(
    private val factory: PostRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val postId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.repository.mediaWrapper, { (it as List<UserEntity>?)?.map { e -> EntityMapper.toUserModel(e) } }) {
            t2(postId, centreId, it)
        }
}
