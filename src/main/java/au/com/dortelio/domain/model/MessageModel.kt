package au.com.dortelio.domain.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A message on the staff message board, with its comments, likes, readers and the people tagged
 * in it. likes and readers hold the staff who liked or read it. The board's pages are read into it
 * as the server sends them (the JSON names below).
 */
data class MessageModel(
    @JvmField var id: String = "",
    @SerializedName("createdbyid") @JvmField var staffId: String = "",
    @SerializedName("staffname", alternate = ["createdby"]) @JvmField var staffName: String = "",
    @SerializedName("message") @JvmField var text: String = "",
    @SerializedName("mediaurl") @JvmField var mediaUrl: String = "",
    @SerializedName("datecreated") @JvmField var date: Date? = null,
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
