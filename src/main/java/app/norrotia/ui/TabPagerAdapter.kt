package app.norrotia.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import au.com.dortelio.ui.stafftimesheets.StaffTimeSheetsFragment
import obtetor.ObteTorFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time sheet pagers, one page per date of dates: kind 2 the signed-in staff member's week
 * (each date a Monday), kind 4 every staff member's day. Each page gets its date as
 * "BUNDLE_TIME_SHEET_DATE", formatted yyyy-MM-dd.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dates: List<*>,
    val kind: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = dates.size

    override fun createFragment(position: Int): Fragment {
        val fragment = if (kind == 2) ObteTorFragment() else StaffTimeSheetsFragment()
        fragment.arguments = Bundle().apply {
            putString("BUNDLE_TIME_SHEET_DATE", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dates[position] as Date))
        }
        return fragment
    }
}
