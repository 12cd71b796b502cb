package app.post

import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.PostModel

/**
 * What a post action hands back: whether it worked, the post it acted on and, where it applies,
 * whether the post is now pinned and the poll vote that was added.
 */
data class PostEvent(
    @JvmField val success: Boolean = false,
    @JvmField val post: PostModel? = null,
    @JvmField val pinned: Boolean = false,
    @JvmField val pollResult: PollResultModel? = null
)
