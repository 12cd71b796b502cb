package com.prof.rssparser

/**
 * Stands in for rssparser's Article (com.prof18.rssparser, not served by the registry): one
 * item of a feed.
 */
data class Article(
    var title: String? = null,
    var link: String? = null,
    var description: String? = null,
    var pubDate: String? = null,
)
