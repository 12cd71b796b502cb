package au.com.dortelio.domain.model

/**
 * An item offered on the buy, swap and sell board. images and mediaUrls are comma-separated urls.
 */
data class MarketModel(
    @JvmField var id: String = "",
    @JvmField var userId: String = "",
    @JvmField var ownerId: String = "",
    @JvmField var sellerName: String = "",
    @JvmField var title: String = "",
    @JvmField var name: String = "",
    @JvmField var description: String = "",
    @JvmField var price: String = "",
    @JvmField var category: String = "",
    @JvmField var status: String = "",
    @JvmField var location: String = "",
    @JvmField var images: String = "",
    @JvmField var mediaUrls: String = "",
    @JvmField var media: String = "",
    @JvmField var comments: List<CommentModel> = ArrayList()
) : BaseModel()
