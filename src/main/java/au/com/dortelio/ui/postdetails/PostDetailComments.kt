package au.com.dortelio.ui.postdetails

import app.api.BaseRequest
import app.api.ObjectRequest
import app.sync.ChildRequestFactory
import app.sync.PostRequestFactory
import app.mapper.EntityMapper
import app.ui.common.emitState
import au.com.dortelio.entity.MediaEntity
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.UserModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.deleteComment
import app.api.IdNameRequest
import coroutines.IoDispatcher

// The post detail screen's comment requests: load the post, like, send and delete a comment.

fun ChildRequestFactory.likeComment(
    centreId: String, userId: String, token: String, userName: String, commentId: String
): Flow<BaseRequest> = flow {
    val body = JsonObject().apply {
        addProperty("CentreId", centreId)
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("UserName", userName)
        addProperty("Id", commentId)
    }
    emit(repository.mediaWrapper.api { f(body, it) })
}

/** Sends a comment on the post; the mentioned users go in as a list of their ids. */
fun PostRequestFactory.addComment(
    mentions: ArrayList<UserModel>, centreAlias: String, centreId: String, userId: String, token: String,
    centreName: String, userName: String, userType: String, postId: String, message: String
): Flow<BaseRequest> = flow {
    val body = JsonObject().apply {
        addProperty("CentreAlias", centreAlias)
        addProperty("CentreId", centreId)
        addProperty("CentreName", centreName)
        addProperty("UserId", userId)
        addProperty("UserName", userName)
        addProperty("UserType", userType)
        addProperty("Token", token)
        addProperty("PostId", postId)
        addProperty("Comment", message)
        add("Mentions", JsonArray().apply { mentions.forEach { add(it.id) } })
    }
    emit(repository.mediaWrapper.addCommentCall(body))
}

/** Loads the post's details: the post goes to post, its comments to the comment list; a failure to error. */
suspend fun PostDetailViewModel.loadComments(centreId: String, userId: String, token: String, postId: String) {
    val result = savedState.mediaWrapper.api { a2(centreId, userId, token, postId, it) }
    val entity = result.payload as? MediaEntity ?: return emitState(error, result)
    post.emit(EntityMapper.toPost(entity))
    comments.emit(entity.commentList.orEmpty().map { EntityMapper.toCommentModel(it) })
}

// The first commit's deleteComment (app/sync/CommentDeleteContinuation.kt); a deleted comment makes the screen reload.
fun PostDetailViewModel.deleteComment(postId: String, comment: CommentModel) {
    flow<BaseRequest> { deleteComment(postRepository, oi_2.J(), oi_2.Y(), oi_2.W(), postId, comment.id) }
        .flowOn(IoDispatcher.IO)
        .onEach { if (it is ObjectRequest && it.payload == true) likedComment.emit(postId) else if (it is IdNameRequest) emitState(error, it) }
        .launchIn(viewModelScope)
}

// The delete dialog's form: the comment by its id.
fun PostDetailViewModel.delComment(postId: String, commentId: String) = deleteComment(postId, CommentModel(id = commentId))

// A like or a new comment that went through makes the screen reload; a failure goes to error.
suspend fun PostDetailViewModel.onCommentLiked(postId: String, result: BaseRequest) =
    if (result is ObjectRequest) likedComment.emit(postId) else emitState(error, result)

suspend fun PostDetailViewModel.onCommentSent(postId: String, result: BaseRequest) =
    if (result is ObjectRequest) sentComment.emit(postId) else emitState(error, result)
