/*
 * Suspend block that takes the notification list from a result that may be null and emits it into
 * the activity's drawerState, so a missing result or list emits null.
 */
package norneria

import au.com.dortelio.ui.main.MainActivity
import app.ui.notifications.NotificationsResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class MainActivityLoadLambda(
    private val activity: MainActivity,
    private val response: NotificationsResult?,
    continuation: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val newArray = response?.notifications
        activity.drawerState.emit(newArray)
    }
}
