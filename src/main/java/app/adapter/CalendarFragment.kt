/*
 * Shows a calendar with a list of events below it and keeps both fed from CalendarViewModel.
 * inflateView builds the binding. setupViews wires the list, the toolbar buttons and the
 * calendar's date listener. loadInitialData starts the loads, and setupObservers routes the view
 * model's flows to observers tied to the view lifecycle. Month changes come back through
 * onRangeSelected, and list taps come back through onItemAction.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentCalendarBinding
import app.binding.ToolbarBinding
import app.calendar.RangeSelectionListener
import app.listeners.ItemActionListener
import app.navigation.openPdf
import app.navigation.openUrl
import app.sync.eventsRepository
import app.sync.fetchEvents
import android.content.Intent
import au.com.dortelio.ui.eventdetail.EventDetailActivity
import app.observer.WrappedObserver
import au.com.dortelio.R
import app.results.ResultCallback
import app.ui.common.emitState
import app.util.ContextUtils
import views.ViewFinder
import app.view.ViewProvider
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.view.CalendarView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.divider.MaterialDividerItemDecoration
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CalendarFragment : Hilt_CalendarFragment<FragmentCalendarBinding>(), ItemActionListener,
    RangeSelectionListener {
    /**
     * The year whose events were last requested. It starts at defaultIndex, so any year selected
     * before setupViews reads the calendar's year counts as a change and triggers a load.
     */
    var selectedYear: Int = defaultIndex
    val viewModel: CalendarViewModel by viewModels()
    lateinit var events: List<CalendarModel>

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Results of a launch go to ResultCallback.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultCallback(4, this))

    override fun onItemAction(position: Int, item: View, data: Any?) {
        // Throws if data is null or not a CalendarModel. The event opens in its detail, for the RSVP.
        startActivity(Intent(baseActivity, EventDetailActivity::class.java).putExtra("intent_event_details", (data as CalendarModel).id))
    }

    /**
     * Looks up each required child in turn and returns the binding only when all seven are
     * present. i always holds the id last looked up, so the thrown message names the first missing
     * view.
     */
    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): ViewProvider {
        val view = inflater.inflate(
            R.layout.fragment_calendar, parent, false
        )
        var i = R.id.calendar_calendar_view
        val calendarView = ViewFinder.findChild(i, view) as CalendarView?
        if (calendarView != null) {
            i = R.id.calendar_empty_white_view
            val emptyWhiteView = ViewFinder.findChild(i, view)
            if (emptyWhiteView != null) {
                i = R.id.calendar_recycler_view
                val recyclerView = ViewFinder.findChild(i, view) as RecyclerView?
                if (recyclerView != null) {
                    i = R.id.calendar_tv_events
                    val textViewEvents = ViewFinder.findChild(i, view) as CustomTextView?
                    if (textViewEvents != null) {
                        i = R.id.layout_toolbar
                        val viewToolbar = ViewFinder.findChild(i, view)
                        if (viewToolbar != null) {
                            ToolbarBinding.bind(viewToolbar)
                            i = R.id.main_appbar
                            // The app bar and collapsing toolbar must exist for inflation to
                            // succeed, yet neither is passed into the binding.
                            val appBarLayout = ViewFinder.findChild(i, view) as AppBarLayout?
                            if (appBarLayout != null) {
                                i = R.id.main_collapsing
                                val collapsingToolbarLayout = ViewFinder.findChild(
                                    i, view
                                ) as CollapsingToolbarLayout?
                                if (collapsingToolbarLayout != null) {
                                    // The root is cast to LinearLayout, so a layout with another
                                    // root type fails here with a ClassCastException rather than
                                    // the missing-view error.
                                    return FragmentCalendarBinding(
                                        view as LinearLayout,
                                        calendarView,
                                        emptyWhiteView,
                                        recyclerView,
                                        textViewEvents
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(i)}")
    }


    fun onPdfClick() {
        // The tag is cast to String, so a null or non-String tag on the PDF button throws before
        // openPdf runs.
        val pdf = (toolbar.pdfButton as AppCompatImageButton).tag as String
        baseActivity.openPdf(pdf, oi_2.K())
    }

    // The add button is the toolbar's right button, whose clicks BaseFragment's click flow takes.
    override fun updateStatusBar() {
        androidx.media3.ui.l_2(8, this).onClick(toolbar.addButton)
    }

    /**
     * Starts two independent loads: the month and year event load in the view model, and a
     * collection of fetchEvents whose emissions go into mediaChannel. That collection runs in
     * viewModelScope, so it outlives the fragment's view, and every call of this method launches
     * another one.
     */
    override fun loadInitialData() {
        // The tabs take clicks again once this tab is set up, as on the task list.
        (baseActivity as? MainActivity)?.hasBackHandled = true
        // The first load is for this month and year, the calendar's displayed date.
        viewModel.loadCalendarEvents(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH), java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))
        val model = viewModel
        val storedValue = oi_2.Y()
        val storedValue2 = oi_2.W()
        val storedValue3 = oi_2.J()
        model.eventsRepository.fetchEvents(storedValue3, storedValue, storedValue2)
            .onEach {
                model.apply { emitState(mediaChannel, it) }
            }
            .launchIn(model.viewModelScope)
    }

    override fun setupObservers() {
        // Both flows go to CalendarObserver, told apart by its second argument. asLiveData
        // observed with viewLifecycleOwner stops delivery when the view is destroyed.
        viewModel.stateFlowView.asLiveData().observe(viewLifecycleOwner, CalendarObserver(this, 0))
        viewModel.mediaFlow.asLiveData().observe(viewLifecycleOwner, CalendarObserver(this, 1))
        // Only a true emission shows msg_events_added, through showErrorRes; false is ignored.
        viewModel.eventFlow.asLiveData().observe(viewLifecycleOwner, WrappedObserver(3) { added: Boolean -> if (added) showErrorRes(R.string.msg_events_added) })
    }


    /**
     * The PDF button is hidden here, although it gets its icon here and a click listener in
     * setupViews. It can only be clicked once something makes it visible.
     */
    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbar.titleView as CustomTextView).setText(R.string.title_calendar)
        (toolbar.pdfButton as AppCompatImageButton).visibility = View.GONE
        (toolbar.pdfButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_pdf)
        (toolbar.addButton as AppCompatImageButton).setImageResource(R.drawable.ic_event_add)
    }

    override fun setupViews() {
        val activity = baseActivity
        val binding = viewProvider!! as FragmentCalendarBinding
        // Vertical list, with dividers in the screen background colour
        val screenBg = R.color.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView: RecyclerView? = binding.recyclerView
        if (recyclerView != null) {
            // Declares that the RecyclerView's own size does not depend on its adapter's contents.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = manager
            if (screenBg > 0) {
                val decoration = MaterialDividerItemDecoration(activity, null, manager.orientation)
                decoration.setDividerColor(ContextUtils.getColor(activity, screenBg))
                // No divider is drawn after the last row.
                decoration.isLastItemDecorated = false
                recyclerView.addItemDecoration(decoration)
            }
        }

        (toolbar.addButton as AppCompatImageButton).setOnClickListener(androidx.media3.ui.l_2(8, this))
        (toolbar.pdfButton as AppCompatImageButton).setOnClickListener { onPdfClick() }

        (viewProvider!! as FragmentCalendarBinding).calendar.setOnDateChangeListener(this)
        // Matching the calendar's shown year means a later month change inside that year only
        // redraws the calendar instead of reloading.
        selectedYear = (viewProvider!! as FragmentCalendarBinding).calendar.getYear()
    }

    /**
     * Example: if selectedYear equals the year of the new range, moving to another month only
     * calls updateCalendar. If the new range falls in a different year, that year is stored and
     * loadCalendarEvents(month, year) runs.
     */
    override fun onRangeSelected(month: Int, year: Int) {

        if (year != selectedYear) {
            selectedYear = year
            viewModel.loadCalendarEvents(month, year)
        } else {
            (viewProvider!! as FragmentCalendarBinding).calendar.updateCalendar()
        }

    }

}
