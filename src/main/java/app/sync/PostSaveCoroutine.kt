/*
 * Saves a post for a centre and returns the request result directly, with no loading step or flow.
 */
package app.sync

import app.api.BaseRequest
import au.com.dortelio.domain.model.PostModel

/**
 * Coroutine-based post save.
 */
class PostSaveCoroutine(
    private val postReactionRepository: PostDetailRequestFactory,
    private val centreId: String,
    private val post: PostModel
) {
    suspend operator fun invoke(): BaseRequest {
        val api = postReactionRepository.repository.mediaWrapper
        val postId = post.id
        // Success and error results alike are returned as whatever execute produces.
        return api.execute { api.savePost(postId, centreId) }
    }
}
