package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A post or media item of the timeline. date is in milliseconds.
 */
class MediaEntity : BaseEntity() {
    @SerializedName("mediaurl")
    var mediaUrl: String? = null
    @SerializedName("mediatype")
    var mediaType: String? = null
    var name: String? = null
    var type: String? = null
    var url: String? = null
    @SerializedName("imgurl")
    var imgUrl: String? = null
    var size: Long = 0L
    @SerializedName("remoteid")
    var remoteId: String? = null
    @SerializedName("filename")
    var fileName: String? = null
    @SerializedName("centreid")
    var centreId: String? = null
    var title: String? = null
    var post: String? = null
    var date: Long = 0L
    @SerializedName("totallikes")
    var totalLikes: Int = 0
    @SerializedName("likedby")
    var likedBy: List<String>? = null
    // What the feed shows of a post.
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("username")
    var userName: String? = null
    @SerializedName("usertype")
    var userType: String? = null
    var children: String? = null
    var portfolio: String? = null
    var likes: Int = 0
    var comments: Int = 0
    @SerializedName("isdraft")
    var isDraft: Boolean = false
    @SerializedName("ispinned")
    var isPinned: Boolean = false
    @SerializedName("isreview")
    var isReview: Boolean = false
    @SerializedName("isannouncement")
    var isAnnouncement: Boolean = false
    // The post's comments, as its details (media/getdetails) give them.
    @SerializedName("commentlist")
    var commentList: List<CommentEntity>? = null
    // The feedback given on the post (posts/feedback/add), as the feed gives it.
    var feedback: List<CommentEntity>? = null
    // When an observation took place: its day and start and end times.
    @SerializedName("obdate")
    var obDate: String? = null
    @SerializedName("obstart")
    var obStart: String? = null
    @SerializedName("obend")
    var obEnd: String? = null
    // A poll's answers to pick from, and the votes given (vote, userid, username, other).
    @SerializedName("polloptions")
    var pollOptions: List<String>? = null
    @SerializedName("pollresults")
    var pollResults: List<Map<String, String>>? = null
}
