package tracking

import app.sync.jsonBody
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Logs the opening of a side menu item (media/activity/track); the answer is not read.
 */
class TrackMenuTask(
    private val viewModel: TrackViewModel,
    private val menuId: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cache.mediaWrapper.api {
            u0(jsonBody("activity", "CentreId" to oi_2.J(), "UserId" to oi_2.Y(), "Token" to oi_2.W(), "MenuId" to menuId), it)
        }
    }
}
