/*
 * Holds one buy, swap and sell item as Gson reads it. images, mediaUrls and media are each single
 * strings, and comments reuses CommentEntity for the item's comments.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * An item of the buy, swap and sell board.
 */
class MarketEntity : BaseEntity() {
    @SerializedName("userid")
    var userId: String? = null
    @SerializedName("ownerid")
    var ownerId: String? = null
    @SerializedName("sellername")
    var sellerName: String? = null
    var title: String? = null
    var name: String? = null
    var description: String? = null
    var price: String? = null
    var category: String? = null
    var status: String? = null
    var location: String? = null
    var images: String? = null
    @SerializedName("mediaurls")
    var mediaUrls: String? = null
    var media: String? = null
    var comments: List<CommentEntity>? = null
}
