package au.com.dortelio.domain.model

/**
 * A video of the schooling-online feed.
 */
data class YouTubeFeedModel(
    @JvmField var videoId: String = "",
    @JvmField var title: String = ""
) : BaseModel()
