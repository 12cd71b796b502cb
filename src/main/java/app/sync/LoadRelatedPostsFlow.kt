/*
 * Fetches one page of related posts starting at skip and turns each one into an unselected
 * RelatedPostModel. The row whose id matches relatedPostId is then marked as selected. The request
 * body is nested under "posts", and a failure emits an IdNameRequest that carries only the label.
 * The list goes out inside a RelatedPostsResult together with autoSelect. LoadRelatedPostsFlow
 * passes its fields through and turns a null childrenIds into an empty string.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.relatedposts.RelatedPostsResult
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.entity.MediaEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.loadRelatedPosts(
    services: CentreRequestFactory,
    token: String,
    userId: String,
    childrenIds: String,
    centreId: String,
    relatedPostId: String,
    selectedItem: RelatedPostModel?,
    skip: Int,
    autoSelect: Boolean
) {
    emit(EmptyRequest())

    val json = JsonObject()
    json.addProperty("Skip", skip)
    json.addProperty("Token", token)
    json.addProperty("UserId", userId)
    json.addProperty("ChildrenIds", childrenIds)
    json.addProperty("Limit", 20)
    json.addProperty("CentreId", centreId)
    val body = JsonObject()
    body.add("posts", json)

    val remote = services.centreApi.remote
    val response = remote.execute { remote.loadRelatedPostsCall(body) }

    if (response !is ObjectRequest) {
        return emit(IdNameRequest(null, response.label))
    }

    // With a null payload, relatedPosts stays null, and the emitted result still carries
    // autoSelect.
    @Suppress("UNCHECKED_CAST")
    val relatedPosts = (response.payload as Iterable<MediaEntity>?)
        ?.map {
            // A missing centreId, title or post becomes an empty string, and every row starts
            // unselected.
            RelatedPostModel(
                it.id, it.centreId ?: "", it.title ?: "", it.post ?: "", it.date, false
            )
        }
        ?.let { ArrayList(it) }
        ?.apply {
            // The selected post stays in the list even when it is not in this page.
            selectedItem?.let { model ->
                if (none { it.id == model.id }) add(model)
            }

            // Selection goes by id, so an appended selectedItem is marked too when its id equals
            // relatedPostId. When no id matches, no row is selected.
            forEach { if (it.id == relatedPostId) it.isSelected = true }
        }

    val result = RelatedPostsResult(
        relatedPosts, autoSelect
    )

    emit(ObjectRequest(result))
}

class LoadRelatedPostsFlow(
    private val factory: CentreRequestFactory,
    private val centreId: String, private val userId: String, private val token: String,
    private val postId: String, private val skip: Int, private val selected: au.com.dortelio.domain.model.RelatedPostModel?,
    private val childrenIds: String?, private val autoSelect: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadRelatedPosts(factory, token, userId, childrenIds.orEmpty(), centreId, postId, selected, skip, autoSelect)
}
