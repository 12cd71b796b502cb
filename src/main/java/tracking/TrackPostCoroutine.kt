/*
 * Builds the seen-post body by hand: an item object holding the CentreId, UserId, Token, PostId
 * and UserIds fields, nested under an item key. It runs the body through the view model's media
 * wrapper and never reads the response.
 */
package tracking

import app.api.ApiService
import app.media2.BodyCall
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** TrackViewModel.trackPost: records that the post was seen, with the users it names. */
class TrackPostCoroutine(
    private val userIds: List<*>?,
    private val postId: String,
    private val viewModel: TrackViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item = JsonObject()
        item.addProperty("CentreId", oi_2.J())
        item.addProperty("UserId", oi_2.Y())
        item.addProperty("Token", oi_2.W())
        item.addProperty("PostId", postId)
        // A null userIds list sends an empty array. Each entry is sent as its toString text, and a
        // null entry is sent as JSON null.
        item.add("UserIds", JsonArray().apply { userIds?.forEach { add(it?.toString()) } })
        val body = JsonObject()
        body.add("item", item)
        val media = viewModel.cache.mediaWrapper
        media.execute(BodyCall(media, body, ApiService::u0))
    }
}
