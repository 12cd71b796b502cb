package au.com.dortelio.ui.postdetails

import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.post.PostEvent
import app.sync.loadPostLikes
import app.ui.common.emitState
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.ui.view.postview.PostViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import coroutines.IoDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import state.UiState

// PostViewModel's post action events as the posts they hand back, under the names the detail
// screen observes. Loading and error states carry no post and are skipped.

private fun Any.posts(): Flow<PostModel> =
    (this as Flow<*>).mapNotNull { ((it as? UiState)?.data as? PostEvent)?.post }

val PostViewModel.likedPost: Flow<PostModel> get() = likeEvents.posts()
val PostViewModel.hiddenPost: Flow<PostModel> get() = hideEvents.posts()
val PostViewModel.reportedPost: Flow<PostModel> get() = reportEvents.posts()
val PostViewModel.votedPost: Flow<PostModel> get() = voteEvents.posts()
val PostViewModel.postInfo: Flow<PostModel> get() = infoEvents.posts()

// The detail screen's names for the feed's fourth post action (unhidePost) and its events.
val PostViewModel.trackedPost: Flow<PostModel> get() = unhideEvents.posts()
fun PostViewModel.trackPost(post: PostModel) = unhidePost(post)

/** Loads the post's likes; the post, with them, then comes out of postInfo. */
@Suppress("UNCHECKED_CAST")
fun PostViewModel.fetchPostInfo(post: PostModel) {
    flow<BaseRequest> { loadPostLikes(likeRepository, oi_2.Y(), oi_2.W(), ub1.i.Q(), post) }
        .flowOn(IoDispatcher.IO)
        .onEach { emitState(infoEventsMutable as FlowCollector<UiState>, it) }
        .launchIn(viewModelScope)
}
