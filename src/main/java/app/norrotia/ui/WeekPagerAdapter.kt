package app.norrotia.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import au.com.dortelio.domain.model.GarnoToModel

/**
 * The casual booking screen's week pager: one page per week, showing the week's start and end
 * labels. initialPosition is the screen's unset position, kept as given.
 */
class WeekPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val weeks: List<GarnoToModel>,
    val initialPosition: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = weeks.size

    override fun createFragment(position: Int): Fragment = WeekFragment().apply {
        arguments = Bundle().apply { putString(WeekFragment.LABEL, "${weeks[position].startDate} - ${weeks[position].endDate}") }
    }
}

/** One page of the week pager: the week's range, centred. */
class WeekFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = arguments?.getString(LABEL).orEmpty()
        }

    companion object {
        const val LABEL = "LABEL"
    }
}
