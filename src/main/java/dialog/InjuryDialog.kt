package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import au.com.dortelio.R
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult

/** The prompt a parent sees when their child has an injury report still to sign. */
object InjuryDialog {
    /**
     * OK opens the child's incident reports on that report; Cancel leaves it for later. The screen
     * is named by class name, as Navigator does, with the extras DialogClickHandler's report
     * branch sends.
     */
    @JvmStatic
    fun showInjuryDialog(activity: Activity, injury: UnsignedInjuryResult) {
        AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(R.string.injury_report)
            .setMessage(activity.getString(R.string.unsigned_injury_message, injury.childName))
            .setPositiveButton(R.string.ok) { _, _ ->
                activity.startActivity(
                    Intent().setClassName(activity, "au.com.dortelio.ui.parentincidentreports.ParentIncidentReportsActivity")
                        .putExtra("intent_injury_child", injury.childId)
                        .putExtra("intent_injury_child_name", injury.childName)
                        .putExtra("intent_injury_edit", injury.reportId)
                        .putExtra("intent_injury_parent_id", injury.parentId)
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
