package app.media

import app.norrotia.ui.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Titles the tabs of a time sheet pager from its dates: kind 20 a week, "02 Dec - 08 Dec" from
 * its Monday; any other kind one day, "Mon, 02 Dec".
 */
class TabLayoutConfigurator(val kind: Int, private val adapter: TabPagerAdapter) :
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val date = adapter.dates[position] as Date
        if (kind == 20) {
            val format = SimpleDateFormat("dd MMM", Locale.getDefault())
            val end = Calendar.getInstance().apply {
                time = date
                add(Calendar.DAY_OF_MONTH, 6)
            }
            tab.text = format.format(date) + " - " + format.format(end.time)
        } else {
            tab.text = SimpleDateFormat("EEE, dd MMM", Locale.getDefault()).format(date)
        }
    }
}
