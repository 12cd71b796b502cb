package app.adapter

import android.content.DialogInterface
import au.com.dortelio.R
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.galneza.GalneZaActivity
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildrenInActivity
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackActivity
import au.com.dortelio.ui.view.postview.PostView
import app.convert.AppPreferences
import app.ui.notifications.NotificationsFragment
import navigation.Navigator
import java.util.Date

/**
 * The positive button of a confirm dialog; type says which screen asked and what the button does.
 * 1, 5, 6: the screen closes once the user has read the message. 2: the incident report is
 * submitted without attachments. 3: the app's store page opens, and the prompt waits another
 * day as after cancel. 4: every notification is marked read. 12: the post is deleted. 7 and any
 * other type only close the dialog.
 */
class ConfirmDialogCallback(
    private val type: Int,
    private val activity: Any,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        when (type) {
            1 -> (activity as ExcursionActivity).finish()
            2 -> (activity as GalneZaActivity).submitGalneZa()
            3 -> {
                val main = activity as MainActivity
                AppPreferences.Companion.saveTimestamp(Date().time)
                Navigator.openLink(main, "https://play.google.com/store/apps/details?id=" + main.packageName)
            }
            4 -> (activity as NotificationsFragment).run {
                // Yes acknowledges each unread notification as a tap on it does.
                notificationList.forEachIndexed { position, notification ->
                    if (notification != null && !notification.isRead) viewModel.acknowledgeNotification(position, notification.id)
                }
                markAllAsRead()
            }
            5 -> (activity as ParentSignChildrenInActivity).finish()
            6 -> (activity as AddPostFeedbackActivity).finish()
            // The calendar's events go to the device calendar once it may write there (ResultCallback 4).
            10 -> (activity as app.adapter.CalendarFragment).permissionLauncher.launch(android.Manifest.permission.WRITE_CALENDAR)
            12 -> {
                val view = activity as PostView
                // The feed deletes a post under onPostEdit (PostViewModel.reportPost sends the delete).
                view.listener.onPostEdit(view.post)
            }
        }
    }
}
