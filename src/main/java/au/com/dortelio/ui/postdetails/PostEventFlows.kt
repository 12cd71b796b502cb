package au.com.dortelio.ui.postdetails

import app.post.PostEvent
import app.post.PostListResult
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.ui.view.postview.PostViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import state.UiState

// PostViewModel's post action events as the posts they hand back, under the names the detail
// screen observes. Loading and error states carry no post and are skipped.

private fun Any.posts(): Flow<PostModel> =
    (this as Flow<*>).mapNotNull { ((it as? UiState)?.data as? PostEvent)?.post }

val PostViewModel.likedPost: Flow<PostModel> get() = likeEvents.posts()
val PostViewModel.hiddenPost: Flow<PostModel> get() = hideEvents.posts()
val PostViewModel.reportedPost: Flow<PostModel> get() = reportEvents.posts()
val PostViewModel.votedPost: Flow<PostModel> get() = voteEvents.posts()
// The post info: the post with its likers and its children's goals (deletePost runs PostDetailsTask).
val PostViewModel.postInfo: Flow<PostListResult> get() = (deleteEvents as Flow<*>).mapNotNull { (it as? UiState)?.data as? PostListResult }

// The detail screen's names for the feed's fourth post action (unhidePost) and its events.
val PostViewModel.trackedPost: Flow<PostModel> get() = unhideEvents.posts()
fun PostViewModel.trackPost(post: PostModel) = unhidePost(post)

fun PostViewModel.fetchPostInfo(post: PostModel) = deletePost(post)
