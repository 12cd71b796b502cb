package app.message

import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel

/**
 * What a message board action hands back: whether it worked, the message it acted on and, where
 * it applies, the comment, whether a comment (not the message) was acted on, and the like count.
 */
data class MessageEvent(
    @JvmField val success: Boolean,
    @JvmField val message: MessageModel,
    @JvmField val comment: CommentModel? = null,
    @JvmField val isComment: Boolean = false,
    @JvmField val count: Int = 0
)
