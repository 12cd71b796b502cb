package au.com.dortelio.domain.model

/**
 * One vote in a post's poll: the option voted for and, for "other", the text given.
 */
data class PollResultModel(
    @JvmField var vote: String = "",
    @JvmField var userId: String = "",
    @JvmField var userName: String = "",
    @JvmField var other: String = ""
) : BaseModel()
