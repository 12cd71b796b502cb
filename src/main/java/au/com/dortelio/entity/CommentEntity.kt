/*
 * Different replies name a comment's author, text and time with different keys. The class declares
 * each variant (comment, text, content; date, dateCreated, createdDate, createdAt), and whichever
 * one the reply fills is set while the others stay null.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A comment as the server sends it.
 */
class CommentEntity : BaseEntity() {
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("username")
    var userName: String? = null
    @SerializedName("staffid")
    var staffId: String? = null
    @SerializedName("staffname")
    var staffName: String? = null
    var avatar: String? = null
    @SerializedName("mediaurl")
    var mediaUrl: String? = null
    var comment: String? = null
    var text: String? = null
    var content: String? = null
    @SerializedName("avatarurl")
    var avatarUrl: String? = null
    @SerializedName("createdat")
    var createdAt: String? = null
    @SerializedName("createdby")
    var createdBy: String? = null
    var date: Date? = null
    @SerializedName("datecreated")
    var dateCreated: Date? = null
    @SerializedName("createddate")
    var createdDate: Date? = null
    /**
     * likes and likeUsers are both lists of users. Which one is set depends on the key the reply
     * uses.
     */
    var likes: List<UserEntity>? = null
    @SerializedName("likeusers")
    var likeUsers: List<UserEntity>? = null
}
