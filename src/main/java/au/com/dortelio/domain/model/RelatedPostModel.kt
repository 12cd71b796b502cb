package au.com.dortelio.domain.model

/**
 * A post that a new post can be linked to. createdAt is in milliseconds.
 */
data class RelatedPostModel(
    @JvmField var id: String = "",
    @JvmField var centreId: String = "",
    @JvmField var title: String = "",
    @JvmField var content: String = "",
    @JvmField var createdAt: Long = 0L,
    @JvmField var isSelected: Boolean = false,
    // What the picker hands back (RelatedPostsActivity.showErrorScreen) is the post's id.
    @JvmField var personName: String = id
) : BaseModel()
