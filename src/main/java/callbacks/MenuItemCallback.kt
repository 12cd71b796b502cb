package callbacks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.binding.FragmentNotificationsBinding
import app.ui.notifications.NotificationsFragment
import au.com.dortelio.R

/** One listener for several popup menus; kind picks the screen target is. */
class MenuItemCallback(private val kind: Int, private val target: Any) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            // The notifications filter: all ("-") or only the unread ones; the list reloads from
            // its first page under the chosen filter, shown on the filter button.
            2 -> {
                val fragment = target as NotificationsFragment
                fragment.filterKey = if (item.itemId == R.id.notification_filter_unread) "unread" else "-"
                (fragment.binding as FragmentNotificationsBinding).tvFilter.text = item.title
                fragment.setToolbarVisible(false)
            }
        }
        return true
    }
}
