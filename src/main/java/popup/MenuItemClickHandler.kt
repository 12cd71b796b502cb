package popup

import android.view.MenuItem
import android.widget.PopupMenu
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity
import binding.StaffDiaryBinding
import checklist.PopupMenuItemClickListener

/** One listener for several popup menus; kind picks the screen target is. */
class MenuItemClickHandler(private val kind: Int, private val target: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            // The staff diary's filter: the chosen entry is shown on the filter button, and the
            // page shown keeps the diaries of that entry (PopupMenuItemClickListener kind 4).
            4 -> {
                ((target as DalveLixActivity).getActivityBinding() as StaffDiaryBinding).tvFilter.text = item.title
                PopupMenuItemClickListener(kind, target).onMenuItemClick(item)
            }
        }
        return true
    }
}
