package com.prof.rssparser

/**
 * Stands in for rssparser's Channel (com.prof18.rssparser, not served by the registry): the
 * feed's title and its items in document order.
 */
data class Channel(
    val title: String?,
    val articles: MutableList<Article>,
)
