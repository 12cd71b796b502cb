package app.garnoto

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.norrotia.ui.WeekFragment
import au.com.dortelio.domain.model.GarnoToModel

/**
 * The goals screen's pager: one page per goal, showing the goal's text; the toolbar shows its
 * title. type is kept as given.
 */
class GarnoToPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val goals: List<*>,
    val type: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = goals.size

    override fun createFragment(position: Int): Fragment = WeekFragment().apply {
        arguments = Bundle().apply { putString(WeekFragment.LABEL, (goals[position] as GarnoToModel).goal) }
    }
}
