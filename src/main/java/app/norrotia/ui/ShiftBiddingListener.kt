/*
 * Each click builds the request body from the shift, day and job id plus oi_2's values, and sends
 * it in a coroutine that reports through the host activity's message.
 */
package app.norrotia.ui

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.api.ObjectRequest
import app.media2.QueryJsonCall
import app.roster.RosterFragment
import app.sync.jsonBody
import au.com.dortelio.R
import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.roster.RosterActivity
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.launch

/**
 * The shift bidding dialog's OK: bids the signed-in staff member for the open shift on day (its
 * weekday name) and shows whether the server took the bid.
 */
class ShiftBiddingListener(
    private val fragment: RosterFragment,
    private val day: String,
    private val jobId: String?,
    private val shift: HomePopupModel
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Throws ClassCastException unless the host is a RosterActivity, whose view model supplies
        // the data source.
        val activity = fragment.requireBaseActivity() as RosterActivity
        val wrapper = activity.viewModel.sessionStore.dataSource
        val body = jsonBody(
            "shift", "CentreId" to oi_2.J(), "UserId" to oi_2.Y(), "Token" to oi_2.W(), "Id" to shift.id,
            "JobId" to jobId, "RoomId" to shift.roomId, "Day" to day, "ShiftTime" to shift.shiftTime
        )
        activity.lifecycleScope.launch {
            val result = wrapper.execute { QueryJsonCall(wrapper, body)() }
            // Entity is null unless the result is an ObjectRequest with a BaseEntity payload.
            val entity = (result as? ObjectRequest)?.payload as? BaseEntity
            // Only the text bid_added counts as taken; otherwise the result's label shows, else
            // the entity's result, else nothing.
            if (entity?.getResult() == "bid_added") activity.showMessage(activity.getString(R.string.success))
            else activity.showMessage(result.label ?: entity?.getResult().orEmpty())
        }
    }
}
