/*
 * Shows one week of rosters as day pages under a tab strip, with arrows that step the week back or
 * forward, a staff filter, a week total and a dialog that adds the week's shifts to the device
 * calendar. setupViews fixes the week in cal, requests the centre's sheets and sessions, and then
 * calls loadRoster. The results of these requests reach renderState, applyFilterState and
 * consumeEvent through the streams wired in setupObservers. renderState stores the week and calls
 * setupPager, which rebuilds the adapter, tabs and listeners on every call; the filter and
 * consumeEvent rebuild the pager again from the stored rosters. cal, rosters and selectedTabIndex
 * are the state these steps share.
 */
package au.com.dortelio.ui.roster

import app.medication.MedicationRosterPagerAdapter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import au.com.dortelio.ui.calendar.CalendarViewModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.CustomTextView
import com.google.android.gms.internal.ads.oi_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import au.com.dortelio.ui.roster.ActivityRosterBinding
import app.binding.CentreInOutDialogBinding
import app.binding.ToolbarBinding
import app.ui.helper.UiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import app.sync.RosterWeekLoader
import app.roster.RosterDeleteHandler
import app.roster.RosterDaysLoader
import app.roster.RosterSaveHandler
import app.api.BaseRequest
import android.widget.ArrayAdapter
import app.roster.RosterResult
import app.roster.RosterTotalDurationCalculator
import app.roster.RosterUpdateAction
import androidx.lifecycle.lifecycleScope
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.HomePopupModel
import com.google.android.gms.internal.ads.qa1
import kotlinx.coroutines.launch
import programdetail.ActivityLambda
import state.UiState
import app.convert.AppPreferences
import au.com.dortelio.R
import views.ViewFinder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Its binding is built by createBinding, and both view models come from the activity's viewModels
 * delegates, so they live in the activity's view model store.
 */
@AndroidEntryPoint
class RosterActivity :
    Hilt_RosterActivity<ActivityRosterBinding>() {

    /**
     * Holds the list last given to setupPager, or an empty list when that list was null or empty.
     */
    private var rosterItems: List<Staff>? = null
    private val rosterViewModel: RosterViewModel by viewModels()
    // The name the day pages' listeners read it under.
    val viewModel get() = rosterViewModel

    @JvmField var pagerAdapter: MedicationRosterPagerAdapter? = null
    private val calendarViewModel: CalendarViewModel by viewModels()

    /**
     * Page the pager returns to after setupPager swaps its adapter; pageChangeCallback and
     * loadRoster keep it current, and setupPager sets it once to the weekday of the intent's date
     * or of today.
     */
    private var selectedTabIndex = DEFAULT_OFFSET
    private var weekList: List<String>? = null
    private var dayList: List<String>? = null
    private var staffList: List<Staff>? = null
    private var eventList: List<Event>? = null
    private var pendingDate: String? = null
    private var filterPopup: ListPopupWindow? = null
    /**
     * The week being shown: any day in it stands for the whole week, since loadRoster and
     * getSelectedDay derive that week's Monday from it on their own copies. It is set in
     * setupViews before any listener or loadRoster reads it.
     */
    lateinit var cal: Calendar
    /**
     * Limits the jump to the intent's or today's weekday to the first non-empty pager, so later
     * rebuilds keep the page the user is on.
     */
    private var tabInitialized = false
    /**
     * Kept so setupPager can detach the old mediator and remove the old listener before attaching
     * new ones; without this, each rebuild would add another listener to the tab layout.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    // The week's rosters and the staff who acknowledged them, read by the day pages' dialogs.
    var rosters: List<RosterModel>? = null
    var acknowledgedUsers: List<UserModel>? = null

    override fun createBinding(): ActivityRosterBinding {
        // The view is inflated without a parent, and each required view is then looked up in turn.
        // missingId always holds the id of the lookup in progress, so the first absent view ends
        // the run block and the exception below names that id.
        val view = layoutInflater.inflate(R.layout.activity_roster, null, false)
        var missingId = R.id.banner_ads
        run {
            // banner_ads and imv_down are only checked for presence; the binding does not keep
            // them.
            ViewFinder.findChildViewById(missingId, view) as FragmentContainerView? ?: return@run
            missingId = R.id.fab_add_diary
            val fabAddDiary = ViewFinder.findChildViewById(missingId, view) as FloatingActionButton? ?: return@run
            missingId = R.id.imv_down
            ViewFinder.findChildViewById(missingId, view) as CustomImageButton? ?: return@run
            missingId = R.id.imv_left
            val imvLeft = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.imv_right
            val imvRight = ViewFinder.findChildViewById(missingId, view) as ImageView? ?: return@run
            missingId = R.id.layout_toolbar
            val layoutToolbar = ViewFinder.findChildViewById(missingId, view) ?: return@run
            ToolbarBinding.bind(layoutToolbar)
            missingId = R.id.ll_filter
            val llFilter = ViewFinder.findChildViewById(missingId, view) as RelativeLayout? ?: return@run
            missingId = R.id.ll_week
            val llWeek = ViewFinder.findChildViewById(missingId, view) ?: return@run
            CentreInOutDialogBinding.bindWeek(llWeek)
            missingId = R.id.tab_layout
            val tabLayout = ViewFinder.findChildViewById(missingId, view) as TabLayout? ?: return@run
            missingId = R.id.tv_filter
            val tvFilter = ViewFinder.findChildViewById(missingId, view) as CustomTextView? ?: return@run
            missingId = R.id.tv_total
            val tvTotal = ViewFinder.findChildViewById(missingId, view) as CustomTextView? ?: return@run
            missingId = R.id.viewpager
            val viewpager = ViewFinder.findChildViewById(missingId, view) as ViewPager2? ?: return@run
            return ActivityRosterBinding(
                view as ConstraintLayout,
                fabAddDiary,
                imvLeft,
                imvRight,
                llFilter,
                tabLayout,
                tvFilter,
                tvTotal,
                viewpager
            )
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun showErrorScreen() {
        // The positive action adds the week's own shifts to the calendar; the negative one only closes.
        UiHelper.showDialog(
            this,
            getString(R.string.calendar),
            getString(R.string.add_events_to_calendar),
            getString(R.string.ok),
            getString(R.string.cancel),
            { _, _ -> addWeekToCalendar() },
            null,
            true
        )
    }

    // The signed-in staff member's shifts of the week, each on its day at its times.
    private fun addWeekToCalendar() {
        // Parses a day's date joined with a shift time; for example, a date plus 09:30 becomes
        // that day at 09:30 in the device's time zone.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val day = Calendar.getInstance()
        day.time = cal.time
        val events = ArrayList<CalendarModel>()
        // The first roster is taken to fall on cal's day and each later one on the next day, so
        // the n-th roster gets cal's date plus n days. The order of rosters must therefore match
        // the order of the days.
        rosters.orEmpty().forEach { roster ->
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.time)
            // Only HomePopupModel items whose staffId equals oi_2.Y() become events, with the room
            // name as the title and the shift text as the description.
            roster.items.filterIsInstance<HomePopupModel>().filter { it.staffId == oi_2.Y() }.forEach {
                try {
                    events.add(CalendarModel(title = it.roomName, description = it.shiftTime,
                        dateFrom = format.parse("$date ${it.startTime}"), startDate = format.parse("$date ${it.startTime}"),
                        endDate = format.parse("$date ${it.endTime}")))
                } catch (e: ParseException) {
                    // A shift without readable times is left out
                }
            }
            day.add(Calendar.DAY_OF_YEAR, 1)
        }
        // All collected events go in one call; an empty list is passed too when no shift matched
        // or when rosters is null.
        calendarViewModel.saveMediaItems(-1, events)
    }

    override fun setupObservers() {
        // Each stream of the roster view model gets its own handler, bound to this activity as
        // lifecycle owner; the calendar view model's event stream goes to handleCalendarEvent.
        com.bumptech.glide.d_2.e(rosterViewModel.state).observe(this) { renderState(it) }
        com.bumptech.glide.d_2.e(rosterViewModel.events).observe(this) { consumeEvent(it) }
        com.bumptech.glide.d_2.e(rosterViewModel.filter).observe(this) { applyFilterState(it) }
        com.bumptech.glide.d_2.e(rosterViewModel.toast).observe(this) { showToastMessage(it) }
        com.bumptech.glide.d_2.e(rosterViewModel.dialog).observe(this) { showDialogState(it) }
        com.bumptech.glide.d_2.e(rosterViewModel.nav).observe(this) { handleNavigation(it) }
        com.bumptech.glide.d_2.e(rosterViewModel.child).observe(this) { applyChildState(it) }
        com.bumptech.glide.d_2.e(calendarViewModel.eventFlow).observe(this) { handleCalendarEvent(it) }
    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        (toolbarBinding.ivBack as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.ivAdd as AppCompatImageButton).setImageResource(R.drawable.ic_event_add)
        val addButton: View = toolbarBinding.ivAdd as AppCompatImageButton
        // A missing preferences object counts the same as an empty type. The match ignores case,
        // so "Parent" or "parent_x" both hide the button. The floating button in setupViews
        // follows the same rule, and the two must stay in step.
        val userType = AppPreferences.sharedPreferences?.getString("pref_user_type", "") ?: ""
        // Parents and users without a type cannot add events
        addButton.visibility =
            if (userType.isEmpty() || userType.startsWith("parent", true)) View.GONE else View.VISIBLE
    }

    override fun setupViews() {
        // Created before anything else here, since the week arrows, the intent date and loadRoster
        // all read it.
        cal = Calendar.getInstance()
        // The tablet layout variant contains this view, which switches the tabs to fixed mode
        val tabletView = LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)
        val isTablet = ViewFinder.findChildViewById(R.id.layout_tablet, tabletView) != null
        binding.tabLayout.tabMode = if (isTablet)
            TabLayout.MODE_FIXED
        else
            TabLayout.MODE_SCROLLABLE

        val sheetsModel = rosterViewModel
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        // The centre's sheets go through RosterSaveHandler into the filter stream. This request
        // runs once per setupViews, not once per week.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(sheetsModel.sheetRepository.getSheets(centreId, userId, token)) { it ->
                // The value lands in filter as a UiState, which setupObservers routes to applyFilterState.
                RosterSaveHandler(sheetsModel)(it as BaseRequest)
            },
            com.bumptech.glide.e_2.U(sheetsModel)
        )

        val sessionModel = rosterViewModel
        val sessionUserId = oi_2.Y()
        val sessionCentreId = oi_2.J()
        val sessionToken = oi_2.W()
        // Each sessions result is emitted as is into the events stream, which setupObservers
        // routes to consumeEvent.
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(
                sessionModel.sessionRepository.getSessions(sessionCentreId, sessionUserId, sessionToken, true)
            ) { it ->
                sessionModel.events.emit(it)
            },
            com.bumptech.glide.e_2.U(sessionModel)
        )

        // Moves cal to the Monday of its week; a date from the intent can replace it below.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        binding.imvLeft.setOnClickListener {
            // Steps back one week, so a Monday becomes the Monday seven days earlier; loadRoster
            // then reloads from the Monday of that week.
            cal.add(Calendar.DAY_OF_YEAR, -7)
            loadRoster()
        }

        binding.imvRight.setOnClickListener {
            cal.add(Calendar.DAY_OF_YEAR, 7)
            loadRoster()
        }
        // A yyyy-MM-dd date from the starting intent makes that date's week the one loaded;
        // setupPager later reads the same extra to choose the opening weekday.
        val eventDate = intent.getStringExtra("intent_event_details")
        if (!eventDate.isNullOrEmpty()) {
            try {
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(eventDate) as Date
                cal.time = date
            } catch (e: ParseException) {
                // An unparsable date keeps the current week
            }
        }
        binding.llFilter.setOnClickListener {
            filterPopup?.let { popup ->
                if (popup.isShowing) popup.dismiss() else popup.show()
            }
        }
        // Keeps selectedTabIndex in step with swipes, so a rebuilt pager stays on the same page.
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)
        val userType = AppPreferences.sharedPreferences?.getString("pref_user_type", "") ?: ""
        binding.fabAddDiary.visibility =
            if (userType.isEmpty() || userType.startsWith("parent", true)) View.GONE else View.VISIBLE
        // Opens the add action for the date of the day page now shown.
        binding.fabAddDiary.setOnClickListener {
            val day = getSelectedDay()
            CalendarUtil.action(this, day!!)
        }
        // Called last, after every listener and callback is in place.
        loadRoster()
    }

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            selectedTabIndex = position
        }
    }

    /**
     * Copies cal with Monday as the first day of the week and then sets the weekday of the current
     * page. Page 0 is therefore that week's Monday and page 6 its Sunday six days later, even when
     * cal itself is a Sunday. Any other page number gives null.
     */
    fun getSelectedDay(): Calendar? {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.time = this.cal.time
        var weekDay: Int
        when (binding.viewpager.currentItem) {
            0 -> weekDay = Calendar.MONDAY
            1 -> weekDay = Calendar.TUESDAY
            2 -> weekDay = Calendar.WEDNESDAY
            3 -> weekDay = Calendar.THURSDAY
            4 -> weekDay = Calendar.FRIDAY
            5 -> {
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
                return cal
            }
            6 -> weekDay = Calendar.SUNDAY
            else -> return null
        }
        cal[Calendar.DAY_OF_WEEK] = weekDay
        return cal
    }

    private fun loadRoster() {
        // Works on a copy so cal keeps its own day. With Monday as the first day of the week,
        // setting MONDAY moves back to the start of the week: a Sunday goes back six days, and a
        // Monday stays where it is.
        val calStartWeek = Calendar.getInstance()
        calStartWeek.firstDayOfWeek = Calendar.MONDAY
        calStartWeek.time = cal.time
        calStartWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // Remembers the current page so the new week opens on the same weekday.
        selectedTabIndex = binding.viewpager.currentItem
        // The old week's total stays hidden until handleNavigation shows the new one.
        binding.tvTotal.visibility = View.GONE
        val model = rosterViewModel
        val userId = oi_2.Y()
        val centreId = oi_2.J()
        val token = oi_2.W()
        // The week is requested by its Monday in yyyy-MM-dd form; Locale.US keeps the digits
        // independent of the device language.
        val startDateStr = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        ).format(calStartWeek.time)
        val repository = model.sessionStore
        // Wrapping the call in flow means RosterWeekLoader is built and invoked only when the flow
        // is collected.
        val rosterFlow = flow {
            emitAll(RosterWeekLoader(repository, centreId, userId, token, startDateStr, calStartWeek)())
        }
        com.bumptech.glide.c_2.H(
            com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(rosterFlow, Dispatchers.IO)) { it ->
                // The value lands in state as a UiState, which setupObservers routes to renderState.
                RosterDeleteHandler(model)(it)
            },
            com.bumptech.glide.e_2.U(model)
        )
    }

    /**
     * The steps run in a fixed order. An already handled state is ignored; a loading state calls
     * showLoading and stops; a non-empty error message is shown and stops. Only after these checks
     * is the data read.
     */
    fun renderState(state: RosterUiState) {
        // The week's load and the acknowledgement of its shifts end here.
        val uiState = state as? UiState ?: return
        if (uiState.isHandled) return
        if (uiState.isLoading) {
            showLoading()
            return
        }
        hideLoading()
        val message = uiState.errorMessage
        if (!message.isNullOrEmpty()) {
            showMessage(message)
            return
        }
        when (val data = uiState.data) {
            is RosterResult -> {
                @Suppress("UNCHECKED_CAST")
                val week = data.rosters as List<RosterModel>
                // Stored before the pager is built, because the filter and the calendar dialog
                // read rosters later.
                rosters = week
                @Suppress("UNCHECKED_CAST")
                acknowledgedUsers = data.acknowledgements as List<UserModel>?
                weekList = week.map { it.title }
                // weekList must be set first, because the tab mediator labels page n with
                // weekList[n], and a missing title leaves the tab blank.
                setupPager(week)
                // The total is computed in the activity's scope and arrives later through the nav
                // stream at handleNavigation.
                lifecycleScope.launch { RosterTotalDurationCalculator(week, rosterViewModel)(this) }
            }
            // Matches a data value equal to true; data of any other type is ignored.
            true -> {
                // The shifts are acknowledged: the week is loaded again with the acknowledgement.
                showErrorRes(R.string.roster_acknowledged)
                loadRoster()
            }
        }
    }

    private fun consumeEvent(event: RosterEvent) {
        // The rosters RosterDaysLoader kept, one per day.
        val action = (event as? UiState)?.data as? RosterUpdateAction ?: return
        @Suppress("UNCHECKED_CAST")
        setupPager(action.rosters as List<Staff>)
    }

    private fun applyFilterState(state: SearchFilterState) {
        // The centre's staff: the filter shows all shifts, or one staff member's.
        val uiState = state as? UiState ?: return
        if (uiState.isHandled || uiState.isLoading) return
        @Suppress("UNCHECKED_CAST")
        val staff = uiState.data as? List<UserModel> ?: return
        // "All" comes first, so list position p picks staff[p - 1]; for example, position 3 is the
        // third staff member.
        val names = listOf(getString(R.string.all)) + staff.map { it.fullName }
        // A new popup replaces the old one each time a staff list arrives; until one arrives,
        // clicking the filter does nothing.
        val popup = ListPopupWindow(this)
        popup.anchorView = binding.llFilter
        popup.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, names))
        popup.setOnItemClickListener { _, _, position, _ ->
            popup.dismiss()
            binding.tvFilter.text = names[position]
            // Filtering works only on the loaded week; before any week arrives, a choice just
            // changes the label.
            val week = rosters ?: return@setOnItemClickListener
            // "All" rebuilds the pager from the whole week. A staff choice asks RosterDaysLoader
            // for that person's days, which come back through consumeEvent.
            if (position == 0) {
                setupPager(week)
            } else {
                lifecycleScope.launch {
                    RosterDaysLoader(week, false, null, rosterViewModel, false, staff[position - 1].id)(this)
                }
            }
        }
        filterPopup = popup
    }

    private fun showToastMessage(message: String) {
        showMessage(message)
    }

    /**
     * Unlike renderState, this turns loading off as well as on, and it shows a non-empty message
     * without stopping.
     */
    private fun showDialogState(dialog: DialogState) {
        val uiState = dialog as? UiState ?: return
        if (uiState.isHandled) return
        if (uiState.isLoading) showLoading() else hideLoading()
        uiState.errorMessage?.takeIf { it.isNotEmpty() }?.let { showMessage(it) }
    }

    /**
     * Matches "Sun" or "Sat" case-sensitively anywhere in the label, and colors the tab view's
     * second child red when that child is a TextView.
     */
    fun colorWeekendTab(tab: TabLayout.Tab?) {
        tab?.apply {
            val label = text ?: ""
            if (label.contains("Sun", false) ||
                label.contains("Sat", false)
            ) {
                val tv = (view.getChildAt(1) as? TextView)
                tv?.setTextColor(ContextCompat.getColor(this@RosterActivity, R.color.red))
            }
        }
    }

    /**
     * Rebuilds the pager and tabs from scratch on each call; selectedTabIndex is read before the
     * adapter swap resets the current page.
     */
    fun setupPager(list: List<Staff>?) {
        selectedTabIndex = binding.viewpager.currentItem
        pagerAdapter = MedicationRosterPagerAdapter(supportFragmentManager, lifecycle, list, 1)
        // Keeps one page on each side of the current one alive.
        binding.viewpager.offscreenPageLimit = (1)
        binding.viewpager.adapter = pagerAdapter
        // The old mediator and listener are removed first, so only one of each is attached after
        // any number of rebuilds.
        tabMediator?.detach()
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabMediator = TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager
        ) { tab, position -> tab.text = weekList?.getOrNull(position) }.also { it.attach() }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                colorWeekendTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        }.also { binding.tabLayout.addOnTabSelectedListener(it) }

        setupDummy()
        // A null or empty week stores an empty list and leaves the current page unchanged.
        if (list == null || list.isEmpty()) {
            rosterItems = ArrayList()
        } else {
            rosterItems = list
            if (!tabInitialized) {
                // Runs only once. The opening page is the weekday of the intent's date, or of
                // today when no date is given. DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so a
                // Wednesday (4) gives page 2.
                val todayCal = Calendar.getInstance()
                val eventDate = intent.getStringExtra("intent_event_details")
                if (!eventDate.isNullOrEmpty()) {
                    try {
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(eventDate) as Date
                        todayCal.time = date
                    } catch (e: ParseException) {
                        // An unparsable date falls back to today
                    }
                }
                // Pages start on Monday, so Sunday maps to the last page
                var todayIndex = todayCal[Calendar.DAY_OF_WEEK] - 2
                if (todayIndex < 0) todayIndex = 6
                tabInitialized = true
                selectedTabIndex = todayIndex
            }
            // Switches without animation, so the page appears at once.
            binding.viewpager.setCurrentItem(selectedTabIndex, false)
            if (selectedTabIndex == 0)
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.tabLayout.getTabAt(0)?.select()
                }, 200)
        }
    }

    private fun handleNavigation(event: NavigationEvent) {
        // The week's total from RosterTotalDurationCalculator, in milliseconds.
        val total = (event as? UiState)?.data as? Long ?: return
        // Shows the total_hours label, a colon and the formatted total.
        binding.tvTotal.text = getString(R.string.total_hours) + ": " + qa1.D(total)
        binding.tvTotal.visibility = View.VISIBLE
    }

    private fun applyChildState(child: Child?) {
    }

    private fun handleCalendarEvent(event: CalendarEvent) {
        // Whether the week's shifts went into the calendar.
        ActivityLambda(3, this).invoke(event)
    }

    /**
     * After the base class's teardown, removes the callback and the adapter from the pager.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewpager.adapter = null
    }

    companion object {
        /**
         * Starting value of selectedTabIndex, which is the first page.
         */
        const val DEFAULT_OFFSET = 0
        const val STABLE = 0
    }
}
