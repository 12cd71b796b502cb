/*
 * Routes a click to the activity's RSVP dialog; each value of type takes the same path.
 */
package app.eventdetail

import android.view.View
import android.widget.TextView
import au.com.dortelio.ui.eventdetail.EventDetailActivity

class EventDetailClickListener(private val activity: EventDetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
            when (type) {
                0 -> {
                    // The cast throws if the clicked view is null or is not a TextView.
                    activity.showRsvpDialog(view as TextView)
                }
                1 -> {
                    activity.showRsvpDialog(view as TextView)
                }
                else -> {
                    activity.showRsvpDialog(view as TextView)
                }
            }
    }

}
