/*
 * Gathers a post's reactions and matching child goals, then emits them with the post as one list
 * result. Running as a CoroutineScope extension, it starts up to two async jobs. One runs when the
 * post has likes, and the other when it has both goal and child ids. Both are awaited before their
 * payloads are mapped. A skipped reaction job yields an empty list, while a skipped goal job
 * leaves goals null.
 */
package app.sync

import app.api.BaseRequest
import app.api.ObjectRequest
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import app.post.PostListResult

class PostDetailsTask(
    private val post: PostModel,
    private val flow: FlowCollector<BaseRequest>,
    private val repository: PostDetailRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {
    /**
     * The async jobs become children of the receiver scope, so the caller must supply that scope.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Reactions and child goals are loaded in parallel when the post has any
        val reactionDeferred = if (post.likes > 0) {
            async {
                PostSaveCoroutine(
                    postReactionRepository = repository,
                    centreId = centreId,
                    post = post,
                ).invoke()
            }
        } else {
            null
        }
        val childrenDeferred = if (post.childrenGoals.isNotEmpty() && post.childrenIds.isNotEmpty()) {
            async {
                SubmitPostJob(
                    postModel = post,
                    postDetailRequestFactory = repository,
                    centreId = centreId,
                    userId = userId,
                    token = token
                )
            }
        } else {
            null
        }
        // Both jobs are started before either is awaited, so they run concurrently.
        val reactionResult = reactionDeferred?.await()
        val goalResult = childrenDeferred?.await()
        // A missing or null reaction payload becomes an empty list rather than null.
        val reactions = (reactionResult?.payload as List<UserEntity>?)?.map(EntityMapper::mapUser)
            .orEmpty()
        // Only goals listed in the post are kept: payload ids a, b and c with childrenGoals [b]
        // leave just b.
        val goals = (goalResult?.payload as List<GarnoToEntity>?)
            ?.filter { post.childrenGoals.contains(it.id) }?.map(EntityMapper::mapGarnoTo)
        val postResult = PostListResult(
            post = post,
            listReaction = reactions,
            listChildrenGoals = goals
        )
        // A single result is emitted only after both lookups have finished.
        flow.emit(ObjectRequest(postResult))
    }
}
