/*
 * Every checked-state change, on or off, passes the button to the activity's limitDaySelection, so
 * the button must be a CustomCheckbox.
 */
package welterex

import android.widget.CompoundButton

import au.com.dortelio.ui.reenrolments.WelteRexActivity
import au.com.dortelio.ui.view.CustomCheckbox

class WelteRexCheckedListener(
    val activity: WelteRexActivity,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.limitDaySelection(buttonView as CustomCheckbox)
    }
}
