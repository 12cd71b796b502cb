package model

/**
 * One item of the staff news feed: what the feed gives for it, and its description as the text a
 * news row shows.
 */
data class StaffNewsModel(
    @JvmField var title: String = "",
    @JvmField var link: String = "",
    @JvmField var description: String = "",
    @JvmField var publishedDate: String = "",
    @JvmField var id: String = ""
) {
    val content: String get() = description
}
