package app.relatedposts

import au.com.dortelio.domain.model.RelatedPostModel

/** A page of related posts; [loadMore] says it follows the pages already shown. */
data class RelatedPostsResult(val posts: ArrayList<RelatedPostModel>?, val loadMore: Boolean)
