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
import app.sync.addComment
import app.postdetail.PostDetailAltFlagCollector
import app.postdetail.PostDetailFlagCollector
import app.api.IdNameRequest
import app.postdetail.PostDetailToggleCollector
import com.google.android.gms.internal.ads.ub1
import coroutines.IoDispatcher
import kotlinx.coroutines.launch
import state.UiState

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
    // A like that went through is true, as PostDetailAltFlagCollector takes it.
    emit(repository.mediaWrapper.api { f(body, it) }.let { if (it is ObjectRequest) ObjectRequest(true) else it })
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
    // A comment that went through is true, as PostDetailFlagCollector takes it.
    emit(repository.mediaWrapper.addCommentCall(body).let { if (it is ObjectRequest) ObjectRequest(true) else it })
}

/** Loads the post's details: the post goes to post, its comments to the comment list; a failure to error. */
suspend fun PostDetailViewModel.loadComments(centreId: String, userId: String, token: String, postId: String) {
    val result = savedState.mediaWrapper.api { a2(centreId, userId, token, postId, it) }
    val entity = result.payload as? MediaEntity ?: return emitState(error, result)
    post.emit(EntityMapper.toPost(entity))
    comments.emit(entity.commentList.orEmpty().map { EntityMapper.toCommentModel(it) })
}

// The post as submitPost loaded it (PostTextCall into commentState, e.g. after a comment's change):
// its post and comments to the screen.
fun PostDetailViewModel.showLoaded(state: Any?) {
    val entity = (state as? UiState)?.data as? MediaEntity ?: return
    viewModelScope.launch {
        post.emit(EntityMapper.toPost(entity))
        comments.emit(entity.commentList.orEmpty().map { EntityMapper.toCommentModel(it) })
    }
}

// The first commit's deleteComment (app/sync/CommentDeleteContinuation.kt); its result goes through
// PostDetailToggleCollector, which reloads the post after a delete.
fun PostDetailViewModel.deleteComment(postId: String, comment: CommentModel) {
    flow<BaseRequest> { deleteComment(postRepository, oi_2.J(), oi_2.Y(), oi_2.W(), postId, comment.id) }
        .flowOn(IoDispatcher.IO)
        .onEach { PostDetailToggleCollector(this, postId).invoke(it) }
        .launchIn(viewModelScope)
}

// The delete dialog's form: the comment by its id.
fun PostDetailViewModel.delComment(postId: String, commentId: String) = deleteComment(postId, CommentModel(id = commentId))

// A comment with the photos picked for it: the first commit's addComment (app/sync/AddCommentFlow.kt)
// uploads them, then sends the comment with their links.
fun PostDetailViewModel.sendComment(postId: String, message: String, media: List<*>) {
    flow<BaseRequest> {
        addComment(commentRepository, oi_2.W(), oi_2.J(), oi_2.Y(), oi_2.Z(), postId, message, ub1.i.a0(), oi_2.H(), oi_2.K(), media)
    }
        .flowOn(IoDispatcher.IO)
        .onEach { onCommentSent(postId, it) }
        .launchIn(viewModelScope)
}

// A like or a new comment goes through the first commit's collectors: one that went through reloads
// the post (submitPost), and the state goes on to likedComment / sentComment; a failure is shown
// through error as well.
suspend fun PostDetailViewModel.onCommentLiked(postId: String, result: BaseRequest) {
    PostDetailAltFlagCollector(this, postId).invoke(result)
    if (result is IdNameRequest) emitState(error, result)
}

suspend fun PostDetailViewModel.onCommentSent(postId: String, result: BaseRequest) {
    PostDetailFlagCollector(this, postId).invoke(result)
    if (result is IdNameRequest) emitState(error, result)
}
