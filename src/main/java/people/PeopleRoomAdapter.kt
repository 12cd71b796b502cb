/*
 * Spinner adapter that shows room names from a list it holds itself, not from the ArrayAdapter's
 * own storage. getCount reports that list's size. Both the collapsed view and the drop-down rows
 * go through bindView, which reuses a recycled row through the holder kept in its tag. The
 * dropDown flag gives list rows a white background and primary text, and the selected item a
 * transparent background and white text.
 */
package people

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import app.binding.PopupHomeFilterBinding
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.editmedia.EditMediaActivity
import h8.AppColors
import androidx.core.content.ContextCompat

class PeopleRoomAdapter(
    resource: Int,
    activity: EditMediaActivity,
    val roomList: MutableList<RoomModel>?
) : ArrayAdapter<RoomModel>(activity, resource) {
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private val context: Context = activity
    /**
     * A colour resource id, where 0 or below means no override.
     */
    var textColorOverride = 0

    override fun getCount(): Int {
        // A null list shows as an empty spinner, so bindView is never asked for a row.
        return if (roomList != null) roomList!!.size else 0
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return bindView(position, convertView, parent, true)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindView(position, convertView, parent, false)
    }

    private fun bindView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
        dropDown: Boolean
    ): View {
        var moodViewHolder: DailyItemViewHolder
        var view: View
        // A new row is inflated once and its holder stored in the tag, so recycled rows skip the
        // binding lookup.
        if (convertView == null) {
            val dailyItemBinding = PopupHomeFilterBinding.inflate(inflater, parent, false)
            moodViewHolder = DailyItemViewHolder(dailyItemBinding)
            view = dailyItemBinding.root
            view.tag = moodViewHolder
        } else {
            view = convertView
            moodViewHolder = view.tag as DailyItemViewHolder
        }

        moodViewHolder.dailyText.setBackgroundColor(if (dropDown) Color.WHITE else Color.TRANSPARENT)
        // An explicit text colour wins over the drop-down / selected-item defaults
        moodViewHolder.dailyText.setTextColor(
            when {
                textColorOverride > 0 -> ContextCompat.getColor(context, textColorOverride)

                dropDown -> ContextCompat.getColor(context, AppColors.colorPrimary)
                else -> ContextCompat.getColor(context, AppColors.white)
            }
        )
        // roomList is non-null here, because rows are only requested after getCount returned a
        // positive size.
        moodViewHolder.dailyText.setText(roomList!![position].roomName)
        return view
    }
}
