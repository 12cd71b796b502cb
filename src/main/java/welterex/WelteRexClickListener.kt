/*
 * Handles clicks on the re-enrolment screen, with kind choosing the action: option checkboxes,
 * clearing the last day, two date pickers, or by default submitting. Submission validates the
 * child, date of birth and last day, builds care wording and per-day session text, then calls
 * reenrolChild; any failed step ends the click.
 */
package welterex

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText

import androidx.core.view.isVisible

import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.reenrolments.WelteRexActivity
import au.com.dortelio.ui.reenrolments.*

import app.ui.helper.UiHelper
import res.IdRes
import res.StringRes
import app.norrotia.ui.DailySpinnerAdapter

import java.util.Date

class WelteRexClickListener(
    val activity: WelteRexActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Kinds 0 to 2 share one handler and require the clicked view to be a CheckBox.
            0, 1, 2 -> activity.onOptionChecked(view as CheckBox)
            3 -> {
                // Clearing the text means a later submission sends the last day as "-".
                activity.binding.welteRexEdtLastDay.setText("")
                activity.binding.layoutLastDay.visibility = View.GONE
            }
            // Both pickers require the clicked view to be an EditText.
            4 -> UiHelper.showDatePicker(activity, view as EditText, null, null, true, false, false, null)
            // Differs from kind 4 only in passing the current Date as the fourth argument.
            5 -> UiHelper.showDatePicker(activity, view as EditText, null, Date(), true, false, false, null)
            else -> {
                // A position below 1 covers the first entry and the -1 no-selection value; showing
                // the message is the click's only effect.
                if ((activity.binding.spChild.selectedItemPosition < 1)) run {
                    UiHelper.showMessage(activity, activity.getString(StringRes.please_select_a_child))
                }
                else if (!UiHelper.isFieldFilled(activity.binding.welteRexEdtDob)) return
                else if (activity.binding.welteRexEdtLastDay.isVisible && !UiHelper.isFieldFilled(activity.binding.welteRexEdtLastDay)) return
                else {
                    // Care wording comes from the first checked box in this order; if none is
                    // checked, requiredCare stays empty.
                    val isChild =
                        activity.binding.chkEnrolForNextYear.isChecked
                    var requiredCare = ""
                    var careReason = ""

                    if (isChild) {
                        requiredCare = "Require Care"
                        careReason =
                            if (activity.binding.spnCareReasons.isVisible)
                                activity.binding.spnCareReasons.selectedItem.toString()
                            else ""
                    } else if (activity.binding.chkNotRequireCare.isChecked) {
                        // An empty reason becomes a dash, giving "DO NOT Require Care. Reason if
                        // any: -".
                        requiredCare = "DO NOT Require Care. Reason if any: %s".format(
                            if (activity.binding.edtNotRequireCareReason.let { it.text.isNullOrEmpty() }) "-" else activity.binding.edtNotRequireCareReason.text
                        )
                        careReason = ""
                    } else if (activity.binding.chkReturningJanuaryUntilKindergartenStarts.isChecked) {
                        requiredCare = "Returning January until Kindergarten Starts"
                        careReason = ""
                    }

                    var mon = ""
                    var tue = ""
                    var wed = ""
                    var thu = ""
                    var fri = ""

                    // Each row must be a ViewGroup tagged with a String and holding all five day
                    // checkboxes, or a cast or !! throws.
                    for (index in 0 until activity.binding.llSessions.childCount) {
                        val view = activity.binding.llSessions.getChildAt(index) as ViewGroup
                        var sessionName = view.tag as String

                        // An empty tag is recorded as "Full Session".
                        if (sessionName.isEmpty())
                            sessionName = "Full Session"

                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_mon)!!.isChecked)
                            // Each day's text is rebuilt per row through pipeSeparated, given the
                            // text so far, the row name and the row index.
                            mon = activity.viewModel.pipeSeparated(mon, sessionName, index)

                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_tue)!!.isChecked)
                            tue = activity.viewModel.pipeSeparated(tue, sessionName, index)

                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_wed)!!.isChecked)
                            wed = activity.viewModel.pipeSeparated(wed, sessionName, index)

                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_thu)!!.isChecked)
                            thu = activity.viewModel.pipeSeparated(thu, sessionName, index)

                        if (view.findViewById<CheckBox>(IdRes.re_enrolment_cb_fri)!!.isChecked)
                            fri = activity.viewModel.pipeSeparated(fri, sessionName, index)
                    }

                    // This check comes after the session loop, so a missing care choice shows the
                    // mandatory error and sends nothing.
                    if (requiredCare.isEmpty()) return activity.showErrorRes(StringRes.re_enrolment_mandatory)

                    val lastDay =
                        if (!activity.binding.welteRexEdtLastDay.text.isNullOrEmpty()) activity.binding.welteRexEdtLastDay.text.toString() else "-"

                    // The adapter must be a DailySpinnerAdapter holding UserModel items, or the
                    // casts throw.
                    val selectedChild = (activity.binding.spChild.adapter as DailySpinnerAdapter).getItem(
                        activity.binding.spChild.selectedItemPosition
                    ) as UserModel

                    // The arguments are the child's school and family ids, date of birth, reason
                    // text, care reason, care wording, Monday to Friday text, then the last day.
                    activity.viewModel.reenrolChild(
                        selectedChild.schoolId,
                        selectedChild.familyId,
                        activity.binding.welteRexEdtDob.text.toString(),
                        activity.binding.edtReason.text.toString(),
                        careReason,
                        requiredCare,
                        mon,
                        tue,
                        wed,
                        thu,
                        fri,
                        lastDay
                    )
                }
            }
        }
    }
}
