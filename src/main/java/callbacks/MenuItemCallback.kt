package callbacks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.ui.notifications.NotificationsFragment
import au.com.dortelio.R

/**
 * The notifications screen's filter menu (kind 2, the only kind built): "Unread" keeps only unread
 * notifications and "All" (any other item) shows every one ("-"). The chosen item's title is shown
 * on the filter and the list loads again from the start.
 */
class MenuItemCallback(private val kind: Int, private val fragment: NotificationsFragment) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.filterKey = if (item.itemId == R.id.notification_filter_unread) "unread" else "-"
        fragment.binding.tvFilter.text = item.title
        fragment.setToolbarVisible(false)
        return true
    }
}
