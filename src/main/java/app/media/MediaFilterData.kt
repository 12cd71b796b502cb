package app.media

/**
 * The media categories the edit media screen offers in its category spinner, and the people it
 * offers for tagging.
 */
data class MediaFilterData(val categories: List<String>, val tags: List<Any> = emptyList())
