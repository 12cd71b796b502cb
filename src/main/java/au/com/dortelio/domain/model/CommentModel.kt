package au.com.dortelio.domain.model

import java.util.Date

/**
 * A comment on a post, a market item or a message, or a staff feedback entry. Each screen reads
 * the text and date under the name its endpoint sends.
 */
data class CommentModel(
    @JvmField var id: String = "",
    @JvmField var message: String = "",
    @JvmField var userId: String = "",
    @JvmField var userName: String = "",
    @JvmField var staffId: String = "",
    @JvmField var staffName: String = "",
    @JvmField var avatar: String = "",
    @JvmField var mediaUrl: String = "",
    @JvmField var comment: String = "",
    @JvmField var text: String = "",
    @JvmField var content: String = "",
    @JvmField var avatarUrl: String = "",
    @JvmField var createdAt: String = "",
    @JvmField var createdBy: String = "",
    @JvmField var date: Date? = null,
    @JvmField var dateCreated: Date? = null,
    @JvmField var createdDate: Date? = null,
    @JvmField var likes: List<UserModel> = ArrayList(),
    @JvmField var likeUsers: List<UserModel> = ArrayList()
) : BaseModel() {
    companion object {
        // Each set bit of mask keeps the model's field: bit 0 id, 1 message, 2 userId,
        // 3 userName, 4 avatar, 5 mediaUrl.
        @JvmStatic
        fun copy(model: CommentModel, id: String?, message: String?, userId: String?, userName: String?, avatar: String?, mediaUrl: String?, mask: Int) =
            model.copy(
                id = if (mask and 1 != 0) model.id else id.orEmpty(),
                message = if (mask and 2 != 0) model.message else message.orEmpty(),
                userId = if (mask and 4 != 0) model.userId else userId.orEmpty(),
                userName = if (mask and 8 != 0) model.userName else userName.orEmpty(),
                avatar = if (mask and 16 != 0) model.avatar else avatar.orEmpty(),
                mediaUrl = if (mask and 32 != 0) model.mediaUrl else mediaUrl.orEmpty()
            )
    }
}
