package norneria

import au.com.dortelio.ui.main.MainActivity
import app.ui.notifications.NotificationsResult

public class MainActivityLoadLambda(
    private val activity: MainActivity,
    private val response: NotificationsResult?
) {

    public suspend operator fun invoke() {
        // A null response or a response with no notifications still emits, and the emitted value
        // is null.
        val newArray = response?.notifications
        activity.drawerState.emit(newArray)
    }
}
