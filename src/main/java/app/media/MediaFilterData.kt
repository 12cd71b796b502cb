package app.media

/** The media categories the edit media screen offers in its category spinner. */
data class MediaFilterData(val categories: List<String>)
