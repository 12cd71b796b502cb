/*
 * Loads a development summary detail by id. Values from oi_2 and ub1.i form a user object with
 * Token, UserId, CentreId, Username and UserType. JsonBuilderUtil.buildRequest pairs that object
 * with the id under the keys Id and user, and QuanoNoDetailApiCall is then run on the mediaWrapper
 * from the view model's apiContext.
 */
package app.quanono

import app.media2.QuanoNoDetailApiCall
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.ui.branotor.details.DevelopmentSummaryDetailViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class LoadDevelopmentSummaryCoroutine(
    private val model: DevelopmentSummaryDetailViewModel,
    private val id: String, continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        val username = ub1.i.Q()
        val userType = oi_2.Z()
        val repository = model.apiContext.mediaWrapper
        val user = JsonObject().apply {
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("CentreId", centreId)
            addProperty("Username", username)
            addProperty("UserType", userType)
        }
        val param = JsonBuilderUtil.buildRequest(user, "Id", id, "user", user)
        // The value that execute returns is neither kept nor emitted by this coroutine.
        repository.execute(QuanoNoDetailApiCall(repository, param))
    }
}
