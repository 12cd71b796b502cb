package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A book of the centre library, or one review, like or borrowing of it by a user (the book's
 * borrowers, likes and reviews are these too).
 */
class LibraryEntity : BaseEntity() {
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    @SerializedName("imageurl")
    var imageUrl: String? = null
    var code: String? = null
    var author: String? = null
    var status: String? = null
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("username")
    var userName: String? = null
    var review: String? = null
    var date: Date? = null
    @SerializedName("likecount")
    var likeCount: Int = 0
    var borrowers: List<LibraryEntity>? = null
    var likes: List<LibraryEntity>? = null
    var reviews: List<LibraryEntity>? = null
}
