package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.WindowManager

/** Window and dialog steps the form screens share. */
object DialogHelper {

    /**
     * Readies a form screen's window as its data is set up: the keyboard stays down until a field
     * is tapped, and the layout resizes above it so the lower fields and buttons stay reachable.
     */
    @JvmStatic
    fun init(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    /**
     * An alert with [message]; [title] and each button show only when not empty. A button runs
     * its action, if any, and closes the dialog.
     */
    @JvmStatic
    fun showDialog(
        context: Context, title: String, message: String?,
        positiveText: String, negativeText: String,
        onPositive: (() -> Unit)?, onNegative: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        val builder = AlertDialog.Builder(context).setCancelable(cancelable).setMessage(message)
        if (title.isNotEmpty()) builder.setTitle(title)
        if (positiveText.isNotEmpty()) builder.setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            onPositive?.invoke()
        }
        if (negativeText.isNotEmpty()) builder.setNegativeButton(negativeText) { dialog, _ ->
            dialog.dismiss()
            onNegative?.invoke()
        }
        builder.show()
    }
}
