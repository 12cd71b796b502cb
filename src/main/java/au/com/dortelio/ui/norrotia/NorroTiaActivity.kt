/*
 * Runs a casual day-booking screen where a parent picks a child and a room and books or cancels
 * days, either in a month calendar or in a 48-week pager with a day list. Children load in
 * onInitData and fill the child spinner through the view model's event flows. Selected days
 * collect in selectedDays, and updateBookingBar turns the bottom bar into a book or cancel button.
 * submitBooking sends the batch only after every excursion and form id linked to the selected days
 * has been marked done in excursionKeys and formKeys. The excursion and form screens report back
 * through activity-result launchers, and each result calls submitBooking again. Data loads and
 * submissions run in the view model's scope, and their results come back to this activity as
 * events.
 */
package au.com.dortelio.ui.norrotia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import au.com.dortelio.R
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.casualdetail.CasualDetailActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.view.CasualCalendarView
import au.com.dortelio.ui.view.CustomClickTextView
import app.binding.NorroTiaBinding
import app.binding.MultiLayoutBinding
import app.binding.ToolbarBinding
import app.norrotia.ui.ItemSelectedListener
import app.norrotia.ui.MultiViewAdapter
import app.norrotia.ui.WeekPagerAdapter
import app.norrotia.ui.DailySpinnerAdapter
import app.calendar.OnDateChangeListener
import app.calendar.OnDateClickListener
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import dialog.DialogHelper
import app.ui.helper.UiHelper
import androidx.core.graphics.drawable.DrawableCompat
import app.views.clicks
import app.views.throttleFirst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.listeners.ItemActionListener
import app.convert.AppPreferences
import utils.setDayToStartOfDay
import utils.toTimeInMillis
import views.ViewFinder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Acts as the calendar's date listeners and as the action listener for the day list, so both views
 * call back into onSelectDay and onItemAction here.
 */
class NorroTiaActivity : Hilt_NorroTiaActivity<NorroTiaBinding>(),
    OnDateChangeListener, OnDateClickListener, ItemActionListener {
    /**
     * Holds 48 consecutive Monday-to-Sunday weeks, built in setupViews. loadAvailability indexes
     * it by the pager position, so it must be filled before any week-mode load.
     */
    private lateinit var weeks: ArrayList<GarnoToModel>
    /**
     * Set by the childrenEvents observer. Its order matches the child spinner's item positions,
     * which every lookup by selectedItemPosition relies on.
     */
    @JvmField var children: List<UserModel>? = null
    /**
     * Throws if read before the children have loaded, so the spinner-driven paths below need the
     * childrenEvents observer to have run first.
     */
    private val child get() = children!!
    /**
     * Days the user has ticked, held as the same objects shown in the list or calendar. Toggling
     * removes by object, and a reload re-marks days by booking date.
     */
    var selectedDays: ArrayList<DayAvailabilityModel>? = null
    /**
     * Rebuilt on each week-mode availability load, and stays null while the calendar view is
     * shown.
     */
    private var bookingAdapter: MultiViewAdapter? = null
    /**
     * Its item 0 is a placeholder room with an empty id, so any read at spinner position 0 means
     * that no room has been chosen.
     */
    @JvmField var roomAdapter: DailySpinnerAdapter? = null
    /**
     * Maps each form id required by the selected days to whether it has been completed. A null or
     * empty map means none is pending or the map has not been built yet.
     */
    private var formKeys: HashMap<String, Boolean>? = null
    /**
     * Maps each excursion id required by the selected days to whether it has been visited.
     * clearSelection resets it to null so that the next submit rebuilds it.
     */
    private var excursionKeys: HashMap<String, Boolean>? = null
    /**
     * Supplies the event flows observed in setupObservers and the repositories and scope used for
     * the loads and submissions below.
     */
    val viewModel: CasualViewModel by viewModels()

    // The excursion opened last: its screen sets no result.
    private var excursionId: String? = null

    /**
     * Returns from the screen opened by showErrorScreen. Only RESULT_OK resets the selection and
     * reloads the current room's availability.
     */
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        // A cancellation there returns RESULT_OK: the calendar is cleared and loaded again.
        if (it.resultCode == RESULT_OK) {
            clearSelection(true)
            loadAvailability()
        }
    }
    /**
     * Ignores the result code, so leaving the excursion screen in any way counts as done for that
     * excursion and restarts the submit chain.
     */
    private val excursionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        // Marks only the id stored just before the launch. submitBooking then sees the map is
        // non-empty and keeps it, so the next pending item, if any, is shown.
        excursionId?.let { excursionKeys?.set(it, true) }
        submitBooking()
    }
    /**
     * Counts a form as done only when both RESULT_OK and a returned form id are present, and a
     * cancelled form leaves it pending.
     */
    private val formLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
    {
        // The form screen returns the submitted form's id.
        val formId = it.data?.getStringExtra("intent_program_detail")
        // The returned id has to match a key put in formKeys by submitBooking. Otherwise a new
        // true entry is added and the original key stays false.
        if (it.resultCode == RESULT_OK && formId != null) {
            formKeys?.set(formId, true)
            submitBooking()
        }
    }

    /**
     * Called with each load event. It puts the fresh availability into whichever view is visible
     * and then refreshes the bottom bar.
     */
    fun showAvailability(availability: List<DayAvailabilityModel>) {
        // Keeps the user's picks across a reload. For example, if a day with booking date 2 is in
        // selectedDays, the freshly loaded day with that date gets isSelected true.
        if (!selectedDays.isNullOrEmpty()) {
            for (day in availability) {
                // Days already picked by the user stay marked as selected after a reload
                val index = selectedDays!!.indexOfFirst {
                    // Matching is by booking date and not by object, because the reload creates
                    // new day objects.
                    it.booking?.date == day.booking?.date
                }
                if (index >= 0) {
                    day.isSelected = true
                }
            }
        }
        // The calendar view and the week list are alternatives. The calendar's visibility decides
        // which one receives the data, and the same check is used in loadAvailability.
        if (binding.calendarView.visibility == View.VISIBLE) {
            binding.calendarView.apply {
                days = availability
                refresh()
            }
        } else {
            // The week list adapter is built for the child currently shown in the spinner, so it
            // needs children to be loaded.
            val model = child[binding.layoutSpinners.spnChild.selectedItemPosition]
            bookingAdapter = MultiViewAdapter(
                this@NorroTiaActivity,
                model.id,
                availability
            )
            binding.revDays.adapter = bookingAdapter
        }
        // Runs last, after the selection marks have been reapplied, so the button reflects the
        // restored selection.
        updateBookingBar()
    }

    /**
     * Routes each view-model event to the UI. LiveData observers bound to this activity deliver
     * them only while it is started.
     */
    override fun setupObservers() {
        viewModel.messageEventsFlow.asLiveData().observe(this) {
            UiHelper.showMessage(this, it)
        }
        // A navigation event opens the next pending excursion or form straight away, with no
        // confirm dialog, because isConfirm is false.
        viewModel.navigationEventsFlow.asLiveData().observe(this) {
            showPendingRequirements(false)
        }
        // After a finished booking or cancel, the whole selection is dropped and the current
        // room's availability is loaded again.
        viewModel.finishEventsFlow.asLiveData().observe(this) {
            clearSelection(true)
            loadAvailability()
        }
        // A submit event reruns the full submit path, including the pending-requirement checks.
        viewModel.submitEventsFlow.asLiveData().observe(this) {
            submitBooking()
        }
        viewModel.loadEventsFlow.asLiveData().observe(this) {
            showAvailability(it)
        }
        viewModel.errorEventsFlow.asLiveData().observe(this) {
            showErrorScreen()
        }
        // The child spinner adapter is replaced on every children event, and children is updated
        // first so that position lookups match the new items.
        viewModel.childrenEvents.asLiveData().observe(this) {
            // The loaded children fill the child spinner; picking one sets up its rooms.
            children = it
            binding.layoutSpinners.spnChild.adapter = DailySpinnerAdapter(R.layout.item_spn_daily, this, it)
        }
    }

    /**
     * Sets the title and the three toolbar icons after the base setup.
     */
    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        toolbarBinding.tvToolbarTitle.setText(R.string.casual_booking_day)
        toolbarBinding.btnToolbarRight.setImageResource(R.drawable.ic_action_info)
        toolbarBinding.btnToolbarLeft.setImageResource(R.drawable.ic_action_back)
        // The extra action button reuses the back dispatcher, so it behaves like back navigation.
        toolbarBinding.btnToolbarAction.apply {
            setImageResource(R.drawable.ic_action_change)
            visibility = View.VISIBLE
            setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Builds the static UI: spinner layout, calendar listeners, week pager, click handlers and the
     * 48 weeks.
     */
    override fun setupViews() {

        //region layout_custom_tablet

        val layout =
            LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)
        val
                view = ViewFinder.findChildViewById(R.id.layout_tablet, layout)
        layout as ConstraintLayout

        // When the inflated tablet layout has no view with that id, the spinners are stacked
        // vertically at full width.
        if (view == null) {
            binding.layoutSpinners.llSpinners.orientation = LinearLayout.VERTICAL
            val params =
                binding.layoutSpinners.spnChild.layoutParams
            // The same LayoutParams instance is given to both spinners, so both get match_parent
            // width.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.layoutSpinners.spnChild.layoutParams =
                params
            binding.layoutSpinners.spnRoom.layoutParams =
                params
        }

        // Tints each spinner's background drawable with the primary colour.
        DrawableCompat.setTint(binding.layoutSpinners.spnChild.background,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        DrawableCompat.setTint(binding.layoutSpinners.spnRoom.background,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )

        //endregion

        binding.layoutSpinners.llSpinners.visibility = View.VISIBLE
        binding.layoutSpinners.spnRoom.visibility = View.VISIBLE

        if ("".isNotEmpty()) {
            binding.tvTerm.visibility = View.VISIBLE
            binding.tvTerm.text = ""
        }

        // The points checkbox appears only when the loyalty preference is true. Its checked state
        // is later sent as the confirm flag in createBookings.
        if (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_LOYALTY_PROGRAM", false) == true) {
            binding.cbPoint.visibility = View.VISIBLE
        }

        // The activity receives the calendar's date change and date click callbacks.
        binding.calendarView.apply {
            setOnDateChangeListener(this@NorroTiaActivity)
            setOnClickDateListener(this@NorroTiaActivity)
            refresh()
        }

        // Keeps the arrow states in step while swiping, and reloads availability for each newly
        // selected week.
        binding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
                // The left arrow is shown as selected on every page except the first.
                binding.imvLeft.isSelected = position > 0
                // 47 is the last index of the 48 weeks, so the right arrow is unselected only on
                // the final week.
                binding.imvRight.isSelected = position < 47
            }

            // The week paged to is the week the list loads.
            override fun onPageSelected(position: Int) {
                loadAvailability()
            }
        })

        // Index 0 tags the child spinner and index 1 tags the room spinner in the shared listener
        // type.
        binding.layoutSpinners.spnChild.onItemSelectedListener =
            ItemSelectedListener(this, 0)

        binding.layoutSpinners.spnRoom.onItemSelectedListener =
            ItemSelectedListener(this, 1)

        // Taps on the submit bar are throttled, so quick repeats do not start several submissions.
        // The collection ends with the lifecycle scope.
        binding.rlSubmit.clicks().throttleFirst().onEach {
            submitBooking()
        }.launchIn(lifecycleScope)

        // The arrows move the pager by one page, and that selection change triggers
        // loadAvailability.
        binding.run {
            imvRight.setOnClickListener {
                viewpager.currentItem = viewpager.currentItem + 1
            }

            imvLeft.setOnClickListener {
                viewpager.currentItem = viewpager.currentItem - 1
            }

            tvTerm.setOnClickListener {
                UiHelper.showMessage(this@NorroTiaActivity, tvTerm.text.toString())
            }
        }


        // The week list is formatted with Locale.US month abbreviations, for example "Jan 05".
        val calendar = Calendar.getInstance()
        val format =
            SimpleDateFormat("MMM dd", Locale.US)
        // Moves the calendar to the Monday of the current week, as the calendar defines its week,
        // so that week 0 starts there.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        weeks = ArrayList()

        // Builds 48 weeks. Each one covers a Monday, day d, through d plus 6, and the next week
        // starts at d plus 7.
        for (i in 0 until 48) {

            val week = GarnoToModel()

            val startDate = format.format(calendar.time)
            week.startDate = startDate
            week.date = calendar.time

            // Adding 6 days reaches the Sunday that ends the week and gives the end label.
            calendar.add(
                Calendar.DAY_OF_MONTH,
                6
            )
            val endDate = format.format(calendar.time)
            week.endDate = endDate
            // One more day moves to the next Monday, so the weeks never overlap or leave gaps.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            weeks.add(week)
        }

        // The pager shows one page per entry in weeks, and UNSET_POSITION is passed as 0.
        binding.viewpager.adapter = WeekPagerAdapter(
            supportFragmentManager,
            lifecycle,
            weeks,
            UNSET_POSITION
        )
    }

    /**
     * Drops the pending excursion and form maps and empties both views. With clearAll false,
     * selectedDays keeps its entries.
     */
    fun clearSelection(clearAll: Boolean) {
        excursionKeys = null
        formKeys = null
        // Clearing the list in place keeps the same list instance rather than replacing it with
        // null.
        if (clearAll)
            selectedDays?.clear()
        // The adapter, if one exists, is emptied and redrawn instead of being detached.
        bookingAdapter?.let {
            it.setItems(null)
            it.notifyDataSetChanged()
        }
        binding.calendarView.apply {
            days = null
            refresh()
        }
        // Hides the booking bar and clears the count to match the empty view.
        binding.llButton.visibility = View.GONE
        binding.tvNumBooking.text = null
    }

    /**
     * Chooses the bar mode from the first selected day only. If that day is booked for the current
     * child, the bar offers a cancel, and otherwise it offers a booking with a count.
     */
    fun updateBookingBar() {
        // With no selection the bar is hidden and the count is cleared at the end.
        if (selectedDays.isNullOrEmpty()) {
            binding.llButton.visibility = View.GONE
        } else {

            binding.llButton.visibility = View.VISIBLE
            val childId =
                child[binding.layoutSpinners.spnChild.selectedItemPosition].id
            // Mixed selections follow the first entry. For example, if day 1 is booked and day 2
            // is not, the bar still shows a cancel.
            val isCurrentSelected =
                selectedDays!![0].isBooked(childId)
            binding.rlSubmit.isSelected = isCurrentSelected

            // An unbooked first day shows the count, for example "(3)" for three selected days,
            // and returns before the count is cleared.
            if (!isCurrentSelected) {
                binding.btnSubmit.setText(R.string.book_selected)
                binding.tvNumBooking.text = "(" + selectedDays!!.size + ")"
                return
            }
            // The cancel mode falls through and clears the count text.
            binding.btnSubmit.setText(R.string.cancel_booking)
        }

        binding.tvNumBooking.text = null
    }

    /**
     * Opens the first excursion, or else the first form, still marked false. It returns true when
     * it opened one or showed a dialog for one, and returns false when nothing is pending.
     */
    fun showPendingRequirements(isConfirm: Boolean): Boolean {
        // Excursions are always handled before forms. A form is only looked at once no excursion
        // is left false.
        if (!excursionKeys.isNullOrEmpty()) {
            if (excursionKeys!!.containsValue(false)) {
                var detailId: String? = null
                // Takes the first false key in HashMap iteration order, so the order in which
                // several excursions appear is not fixed.
                for (key in excursionKeys!!.keys) {
                    if (excursionKeys!![key] == false) {
                        detailId = key
                        break
                    }
                }
                // With isConfirm true the user is asked first, and with false the excursion screen
                // opens at once.
                if (!detailId.isNullOrEmpty()) {
                    if (isConfirm)
                        DialogHelper.showDialog(
                            this,
                            "",
                            getString(R.string.msg_casual_booking_has_excursion),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            {
                                val intent =
                                    Intent(
                                        this@NorroTiaActivity,
                                        ExcursionActivity::class.java
                                    )
                                intent.putExtra("intent_program_detail", detailId)
                                // Remembered here because the excursion launcher's callback gets
                                // no id back and marks this one as done.
                                excursionId = detailId
                                excursionLauncher.launch(intent)
                            },
                            null,
                            false
                        )
                    else {
                        val intent =
                            Intent(
                                this@NorroTiaActivity,
                                ExcursionActivity::class.java
                            )
                        intent.putExtra("intent_program_detail", detailId)
                        excursionId = detailId
                        excursionLauncher.launch(intent)
                    }
                    // Returns true even when only a dialog was shown, so the caller stops and
                    // waits for the user's choice.
                    return true
                }
            }
        }

        // Reached only when no excursion is pending. Forms follow the same first-false-key lookup.
        if (!formKeys.isNullOrEmpty()) {
            if (formKeys!!.containsValue(false)) {
                var formId: String? = null
                for (key in formKeys!!.keys) {
                    if (formKeys!![key] == false) {
                        formId = key
                        break
                    }
                }
                // The form screen's result is matched through the id it returns, so formId is not
                // stored on the activity.
                if (!formId.isNullOrEmpty()) {
                    if (isConfirm)
                        DialogHelper.showDialog(
                            this,
                            "",
                            getString(R.string.msg_casual_booking_has_excursion),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            {
                                val intent = Intent(
                                    this@NorroTiaActivity,
                                    FormDetailsActivity::class.java
                                )
                                intent.putExtra("intent_program_detail", formId)
                                formLauncher.launch(intent)
                            },
                            null,
                            false
                        )
                    else {
                        val intent = Intent(
                            this@NorroTiaActivity,
                            FormDetailsActivity::class.java
                        )
                        intent.putExtra("intent_program_detail", formId)
                        formLauncher.launch(intent)
                    }
                    return true
                }
                // A map whose false values yield no usable id counts as nothing pending.
                return false
            }
        }
        return false
    }

    /**
     * Checks that a child and a real room are chosen and that the day is bookable, then runs
     * action. Otherwise it shows the reason as a message.
     */
    fun onSelectDay(
        index: Int,
        selectedDay: DayAvailabilityModel,
        action: (Int, DayAvailabilityModel) -> Unit
    ) {
        // A room at spinner position 0 is the placeholder with an empty id, which fails the check
        // and shows the please-select-a-room message.
        val model =
            child[binding.layoutSpinners.spnChild.selectedItemPosition]
        val room =
            roomAdapter?.getItem(binding.layoutSpinners.spnRoom.selectedItemPosition) as RoomModel?
        if (model.id.isNotEmpty() && !room?.id.isNullOrEmpty()) {
            // The start of today, used as the reference point for the booking cut-off.
            val currentWeek = Calendar.getInstance().apply {
                time = Date()
                setDayToStartOfDay()
            }
            // The picked day at the start of the day. It uses the booking's yyyy-MM-dd date when
            // one exists, and otherwise the day's own date value.
            val selectedWeek = Calendar.getInstance().apply {
                val selectedDate =
                    if (selectedDay.booking?.date.isNullOrEmpty())
                        selectedDay.date
                    else
                        selectedDay.booking?.date.toTimeInMillis("yyyy-MM-dd")
                timeInMillis =
                    selectedDate
                setDayToStartOfDay()
            }

            // The same-day preference defaults to false when it is missing or when preferences are
            // unavailable.
            val sameDay = AppPreferences.sharedPreferences?.getBoolean(
                "PREF_CONFIG_CASUAL_BOOKING_SAME_DAY",
                false
            ) ?: false
            val message: Int
            // If same-day booking is allowed and the day is today, an unbooked day needs a confirm
            // dialog before action runs, and a booked day only shows the cancel message.
            if (sameDay && selectedWeek.timeInMillis == currentWeek.timeInMillis) {
                if (!selectedDay.isBooked(model.id)) {
                    DialogHelper.showDialog(
                        this,
                        getString(R.string.casual_booking_day),
                        getString(R.string.msg_casual_booking_same_day_booking),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { action(index, selectedDay) },
                        null,
                        true
                    )
                    return
                }
                // A booked day for today is not toggled. Only the same-day cancel message is
                // shown.
                message = R.string.msg_casual_cancel_same_day_booking
            } else {
                // Future days are toggled directly. Today without the same-day option, and any
                // past day, show the can-select-date message.
                if (selectedWeek.timeInMillis > currentWeek.timeInMillis) {
                    action.invoke(index, selectedDay)
                    return
                }
                message = R.string.msg_casual_booking_can_select_date
            }
            UiHelper.showMessage(this, getString(message))
            return
        }
        // Reached when the child id or the room id is empty.
        UiHelper.showMessage(this, getString(R.string.please_select_a_room))
    }

    /**
     * Handles taps inside a day row. Only DayAvailabilityModel items are acted on, and the view id
     * decides the action.
     */
    override fun onItemAction(
        index: Int,
        view: View,
        model: Any?
    ) {
        if (model is DayAvailabilityModel) {
            when (view.id) {
                // A tap on the row toggles the day through onSelectDay, so the date and room
                // checks apply first.
                R.id.item_casual_booking_day_ll -> {
                    onSelectDay(
                        index,
                        model
                    ) { position, day ->
                        if (selectedDays == null) {
                            // The selection list is created lazily on the first accepted tap.
                            selectedDays = ArrayList()
                        }
                        // The flag and list membership change together, which keeps isSelected and
                        // selectedDays in step for the reload matching in showAvailability.
                        day.isSelected = !day.isSelected
                        if (day.isSelected) {
                            selectedDays?.add(day)
                        } else {
                            selectedDays?.remove(day)
                        }
                        // Redraws only the tapped row and then the bar, whose count reflects the
                        // new size.
                        bookingAdapter?.notifyItemChanged(position)
                        updateBookingBar()
                    }
                }

                // The notification icon sends a single-day request through the view model, with no
                // onSelectDay date checks, but only once a real room is chosen.
                R.id.item_casual_booking_day_imv_notification -> {
                    val user =
                        child[binding.layoutSpinners.spnChild.selectedItemPosition]
                    val room =
                        roomAdapter?.getItem(binding.layoutSpinners.spnRoom.selectedItemPosition) as RoomModel?
                    if (room != null && room.id.isNotEmpty()) {
                        viewModel.submitBooking(
                            room.centreId,
                            room.id,
                            user.id,
                            user.locationId,
                            model.booking?.date
                        )
                    }
                }
            }
        }
    }

    /**
     * Loads availability for the chosen room. It does nothing while the placeholder room is
     * selected or the room adapter is unset.
     */
    fun loadAvailability() {
        val room =
            roomAdapter?.getItem(binding.layoutSpinners.spnRoom.selectedItemPosition) as RoomModel?

        if (room != null && room.id.isNotEmpty()) {
            val roomId = room.id
            // The calendar mode loads a whole month, and the week mode loads from the current
            // pager week's start date.
            if (binding.calendarView.visibility == View.VISIBLE) {
                val model = viewModel
                // Sends the calendar's month plus one, so a view month of 0 goes out as 1 along
                // with the view's year.
                val currentMonth = binding.calendarView.month + 1
                val year = binding.calendarView.year
                model.userSession.getDayAvailability(
                    true,
                    oi_2.J(),
                    oi_2.Y(),
                    oi_2.W(),
                    roomId,
                    year = year,
                    month = currentMonth
                ).onEach {
                    model.onAvailabilityLoaded(it)
                }.launchIn(model.viewModelScope)
            } else {
                // Formats the selected week's Monday as yyyy-MM-dd, for example week 0 gives the
                // current week's Monday.
                val startDate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(weeks[binding.viewpager.currentItem].date!!)

                val model = viewModel
                model.userSession.getDayAvailability(
                    false,
                    oi_2.J(),
                    oi_2.Y(),
                    oi_2.W(),
                    roomId,
                    startDate
                ).onEach {
                    model.onAvailabilityLoaded(it)
                }.launchIn(model.viewModelScope)
            }
        }
    }

    /**
     * Rebuilds the room list for one child. A placeholder with an empty id comes first, followed
     * by clones of the child's rooms.
     */
    fun setupRoomSpinner(userModel: UserModel) {
        val roomList = ArrayList<RoomModel>()
        // The placeholder keeps position 0 meaning no room, and every room read treats that empty
        // id as unset.
        roomList.add(
            0, RoomModel().copy(
                id = "",
                name = getString(R.string.select_a_room)
            )
        )
        userModel.rooms.forEach {
            roomList.add(it.clone() as RoomModel)
        }
        roomAdapter =
            DailySpinnerAdapter(
                R.layout.item_spn_daily,
                this,
                roomList
            )
        binding.layoutSpinners.spnRoom.adapter =
            roomAdapter
        // With exactly one real room it is pre-selected at index 1, after the placeholder.
        if (userModel.rooms.size == 1) {
            binding.layoutSpinners.spnRoom.setSelection(1)
        }
    }

    /**
     * Decides between cancelling a single booked day and creating bookings for all selected days,
     * with the excursion and form screens shown first.
     */
    fun submitBooking() {
        val childId = child[binding.layoutSpinners.spnChild.selectedItemPosition].id
        // Nothing happens with an empty selection or a child with an empty id.
        if (!selectedDays.isNullOrEmpty() && childId.isNotEmpty()) {
            // Only a selection of exactly one already-booked day becomes a cancel. Two selected
            // days always go to createBookings.
            if (selectedDays!!.size == 1 && selectedDays!![0].isBooked(childId)) {
                DialogHelper.showDialog(
                    this,
                    "",
                    getString(R.string.msg_casual_booking_cancel_question),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    { viewModel.cancelBooking(childId) },
                    null,
                    false
                )
                return
            }

            // The requirement maps are built only when both are empty. A call coming back from an
            // excursion or form keeps the done marks already set.
            if (excursionKeys.isNullOrEmpty() && formKeys.isNullOrEmpty()) {
                for (selectedDay in selectedDays!!) {
                    if (!selectedDay.booking?.excursionId.isNullOrEmpty()) {
                        if (excursionKeys == null) {
                            excursionKeys = HashMap()
                        }
                        // Each distinct excursion id gets one false entry. Days that share an id
                        // collapse into a single key.
                        excursionKeys!![selectedDay.booking?.excursionId!!] = false
                    }
                    if (!selectedDay.booking?.formId.isNullOrEmpty()) {
                        if (formKeys == null) {
                            formKeys = HashMap()
                        }
                        formKeys!![selectedDay.booking?.formId!!] = false
                    }
                }
            }
            // Stops here while any excursion or form is still pending. Its result callback calls
            // submitBooking again.
            if (showPendingRequirements(true)) {
                return
            }
            val model = child[binding.layoutSpinners.spnChild.selectedItemPosition]
            val room =
                roomAdapter?.getItem(binding.layoutSpinners.spnRoom.selectedItemPosition) as RoomModel?
            val roomId = room?.id ?: ""
            // Only days with a non-empty booking date are sent. For example, three selected days
            // where one has no booking date give two dates.
            val dates = ArrayList<String>()
            for (selectedDay in selectedDays!!) {
                val date = selectedDay.booking?.date
                if (!date.isNullOrEmpty()) {
                    dates.add(date)
                }
            }

            val casualViewModel = viewModel
            // The loyalty checkbox state is sent as isConfirm.
            val isConfirm = binding.cbPoint.isChecked
            val centreId = oi_2.J()
            val userId = oi_2.Y()
            val token = oi_2.W()
            val parentName = ub1.i.Q()
            val bookingChildId = model.id.orEmpty()
            val locationId = model.locationId.orEmpty()
            val repository = casualViewModel.bookingRepository
            // The repository call runs on the IO dispatcher inside the view model's scope, so it
            // is not cancelled when this activity is destroyed.
            flow {
                emit(
                    repository.createBookings(
                        userId,
                        token,
                        centreId,
                        parentName,
                        isConfirm,
                        roomId,
                        bookingChildId,
                        locationId,
                        dates
                    )
                )
            }.flowOn(Dispatchers.IO).onEach {
                // The result goes back to the view model, which emits the message or finish events
                // observed in setupObservers.
                casualViewModel.onBookingSubmitted(it)
            }.launchIn(casualViewModel.viewModelScope)
        }
    }

    /**
     * Inflates the layout and looks up each required view in turn, building the binding only when
     * every lookup succeeds.
     */
    override fun createBinding(): NorroTiaBinding {
        val view = layoutInflater.inflate(R.layout.activity_casual_booking, null, false)
        // id always holds the last id looked up, so on failure the exception names the first
        // missing view.
        var id = R.id.btn_submit
        val btnSubmit = ViewFinder.findChildViewById(id, view) as CustomClickTextView?
        if (btnSubmit != null) {
            id = R.id.calendar_view
            val calendarView = ViewFinder.findChildViewById(id, view) as CasualCalendarView?
            if (calendarView != null) {
                id = R.id.cb_point
                val cbPoint = ViewFinder.findChildViewById(id, view) as CheckBox?
                if (cbPoint != null) {
                    id = R.id.fragment_banner_ads
                    // The banner fragment container is only checked for presence and is not passed
                    // into the binding.
                    if ((ViewFinder.findChildViewById(id, view) as FragmentContainerView?) != null) {
                        id = R.id.imv_left
                        val imvLeft = ViewFinder.findChildViewById(id, view) as ImageView?
                        if (imvLeft != null) {
                            id = R.id.imv_right
                            val imvRight = ViewFinder.findChildViewById(id, view) as ImageView?
                            if (imvRight != null) {
                                id = R.id.layout_spinners
                                val spinnersView = ViewFinder.findChildViewById(id, view)
                                if (spinnersView != null) {
                                    val layoutSpinners = MultiLayoutBinding.bindReportList(spinnersView)
                                    id = R.id.layout_toolbar
                                    val toolbarView = ViewFinder.findChildViewById(id, view)
                                    if (toolbarView != null) {
                                        // The toolbar binding is created here but not stored in
                                        // NorroTiaBinding.
                                        ToolbarBinding.bind(toolbarView)
                                        id = R.id.ll_button
                                        val llButton = ViewFinder.findChildViewById(id, view) as LinearLayout?
                                        if (llButton != null) {
                                            id = R.id.ll_week_pager
                                            val llWeekPager =
                                                ViewFinder.findChildViewById(id, view) as LinearLayout?
                                            if (llWeekPager != null) {
                                                id = R.id.rev_days
                                                val revDays =
                                                    ViewFinder.findChildViewById(id, view) as RecyclerView?
                                                if (revDays != null) {
                                                    id = R.id.rl_submit
                                                    val rlSubmit =
                                                        ViewFinder.findChildViewById(id, view) as RelativeLayout?
                                                    if (rlSubmit != null) {
                                                        id = R.id.tv_num_booking
                                                        val tvNumBooking =
                                                            ViewFinder.findChildViewById(id, view) as CustomClickTextView?
                                                        if (tvNumBooking != null) {
                                                            id = R.id.tv_term
                                                            val tvTerm =
                                                                ViewFinder.findChildViewById(id, view) as CustomClickTextView?
                                                            if (tvTerm != null) {
                                                                id = R.id.viewpager
                                                                val viewpager =
                                                                    ViewFinder.findChildViewById(id, view) as ViewPager2?
                                                                if (viewpager != null) {
                                                                    return NorroTiaBinding(
                                                                        view as LinearLayout,
                                                                        btnSubmit,
                                                                        calendarView,
                                                                        cbPoint,
                                                                        imvLeft,
                                                                        imvRight,
                                                                        layoutSpinners,
                                                                        llButton,
                                                                        llWeekPager,
                                                                        revDays,
                                                                        rlSubmit,
                                                                        tvNumBooking,
                                                                        tvTerm,
                                                                        viewpager
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rev_days is missing, id is R.id.rev_days here and its resource name
        // appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Opens the detail screen through detailLauncher, whose RESULT_OK resets the selection and
     * reloads.
     */
    override fun showErrorScreen() {
        val i =
            Intent(
                this@NorroTiaActivity,
                CasualDetailActivity::class.java
            )
        detailLauncher.launch(i)
    }

    /**
     * Starts the children load, whose result reaches the childrenEvents observer through
     * onChildrenLoaded.
     */
    override fun onInitData(savedInstanceState: Bundle?) {
        val model = viewModel
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        val repository = model.childRepository
        // The fetch runs on the IO dispatcher inside the view model's scope.
        flow {
            emit(repository.getChildren(centreId, userId, token))
        }.flowOn(Dispatchers.IO).onEach {
            model.onChildrenLoaded(it)
        }.launchIn(model.viewModelScope)
    }

    /**
     * UNSET_POSITION is 0 and is passed to the week pager adapter in setupViews.
     */
    companion object {
        const val UNSET_POSITION = 0
    }
}
