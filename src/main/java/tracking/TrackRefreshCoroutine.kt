package tracking

import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TrackViewModel.refresh, at a parent's session start: signs this device in for the signed-in
 * user (parents/device/signin, in the body the log out's device sign-out sends).
 */
class TrackRefreshCoroutine(
    private val viewModel: TrackViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.cache.mediaWrapper.api {
        n1(JsonObject().also { body ->
            body.add("user", JsonObject().apply {
                addProperty("UserId", oi_2.Y())
                addProperty("Token", oi_2.W())
                addProperty("CentreId", oi_2.J())
            })
        }, it)
    }
}
