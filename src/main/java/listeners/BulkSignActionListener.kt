package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import databinding.ListFragmentBinding

/**
 * The attendances screen's tag filter menu (kind 3, the only kind built): the chosen tag's key
 * (its titleCondensed; none for the blank first item) goes into the filter icon's tag, where the
 * list load reads it, its name is shown beside the icon, and the list is loaded again.
 */
class BulkSignActionListener(private val kind: Int, private val fragment: AttendancesFragment) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val filter = (fragment.binding as ListFragmentBinding).layoutFilter
        filter.ivFilter.tag = item.titleCondensed?.toString().orEmpty()
        filter.tvFilter.text = item.title
        fragment.loadAttendances(true)
        return true
    }
}
