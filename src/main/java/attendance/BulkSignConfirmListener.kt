package attendance

import android.content.DialogInterface
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.attendances.AttendancesFragment

/**
 * OK of the bulk sign-in/out prompt: every child shown as attending is signed in (isSignIn) or out
 * of the room chosen in the spinner, one request each, the same way a single row is.
 */
class BulkSignConfirmListener(
    private val fragment: AttendancesFragment,
    private val children: List<ReportModel>,
    private val isSignIn: Boolean
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Spinner position 0 means no room, which is sent as an empty id.
        val position = fragment.roomSpinner.selectedItemPosition
        val roomId = if (position != 0) (fragment.rooms[position] as RoomModel).roomId else ""
        for (child in children) {
            fragment.viewModel.deleteAttendance(isOut = !isSignIn, childId = child.childId, roomId = roomId)
        }
    }
}
