package app.news

/** One item of a news feed: its title, link, text and publish date as the feed gives it. */
data class NewsModel(
    @JvmField val title: String = "",
    @JvmField val link: String = "",
    @JvmField val description: String = "",
    @JvmField val publishedDate: String = ""
)
