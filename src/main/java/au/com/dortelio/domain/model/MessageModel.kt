package au.com.dortelio.domain.model

import java.util.Date

/**
 * A message on the staff message board, with its comments, likes, readers and the people tagged
 * in it. likes and readers hold the staff who liked or read it.
 */
data class MessageModel(
    @JvmField var id: String = "",
    @JvmField var staffId: String = "",
    @JvmField var staffName: String = "",
    @JvmField var text: String = "",
    @JvmField var mediaUrl: String = "",
    @JvmField var date: Date? = null,
    @JvmField var pinned: Boolean = false,
    @JvmField var likeCount: Int = 0,
    @JvmField var commentDraft: String = "",
    @JvmField var commentsHidden: Boolean = false,
    @JvmField var attachments: List<String> = ArrayList(),
    @JvmField var taggedIds: List<String> = ArrayList(),
    @JvmField var taggedNames: List<String> = ArrayList(),
    @JvmField var comments: MutableList<CommentModel> = ArrayList(),
    @JvmField var likes: MutableList<CommentModel> = ArrayList(),
    @JvmField var readers: List<CommentModel> = ArrayList(),
    @JvmField var users: MutableList<UserModel> = ArrayList()
) : BaseModel() {
    /** The comment being typed (commentDraft) under the name the send button reads. */
    val comment: String get() = commentDraft
}
