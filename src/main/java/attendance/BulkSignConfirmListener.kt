package attendance

import android.content.DialogInterface
import app.attendance.RoomPickerListener
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.attendances.AttendancesFragment

/**
 * OK of the bulk sign-in/out prompt: every child shown as attending is signed in (isSignIn) or out
 * of the room chosen in the spinner, all in one request, as the room picker does.
 */
class BulkSignConfirmListener(
    private val fragment: AttendancesFragment,
    private val children: List<ReportModel>,
    private val isSignIn: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) =
        RoomPickerListener(fragment, ArrayList(children), isSignIn).onClick(dialog, which)
}
