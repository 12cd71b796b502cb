/*
 * Emits the fragment's notificationList to its MainActivity host's drawerState flow.
 */
package app.ui.notifications

import au.com.dortelio.ui.main.MainActivity

suspend fun markAllReadContinuation(fragment: NotificationsFragment) {
    val activity = fragment.requireBaseActivity() as MainActivity
    activity.drawerState.emit(fragment.notificationList)
}
