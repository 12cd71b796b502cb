package tracking

import app.convert.AppPreferences
import au.com.dortelio.ui.base.viewmodel.TrackViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** TrackViewModel.refresh: sends the signed-in user's details (centre, user, username) once more. */
class TrackRefreshCoroutine(
    private val viewModel: TrackViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = oi_2.Y()
        suspendCoroutineUninterceptedOrReturn<Any?> {
            viewModel.repository.uploadUserDetails(
                oi_2.J(), userId, oi_2.W(), oi_2.K(), AppPreferences.getString("pref_username"), userId, it
            )
        }
    }
}
