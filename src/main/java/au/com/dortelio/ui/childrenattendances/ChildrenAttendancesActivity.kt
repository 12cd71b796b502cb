/*
 * Shows a child's attendance reports as a list and on a calendar, with a filter for previous,
 * upcoming or not-attending days. It also lets the user sign for a day or record non-attendance
 * with a reason and a signature. The view model exposes four flows: attendances, sign-ins,
 * sign-outs and dates. Each flow feeds a ChildrenAttendancesObserver tagged with its own index,
 * and the observer reaches this activity through the companion's static helpers. Refreshing calls
 * loadAttendances, which works out the child id and filter key before asking the view model. This
 * class never writes reports; updateCalendarEvents turns whatever reports holds into calendar
 * events.
 */
package au.com.dortelio.ui.childrenattendances

import app.norrotia.ui.DailySpinnerAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import app.attendance.upcoming.AttendanceSpinnerListener
import app.attendance.upcoming.ChildrenAttendancesObserver
import app.attendance.upcoming.UpcomingDaysAdapter
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.view.SignatureView
import app.calendar.RangeSelectionListener
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityChildrenAttendancesBinding
import databinding.DialogNotAttendingBinding
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.helper.UiHelper
import app.listeners.ItemActionListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as RefreshListener
import au.com.dortelio.R
import app.ui.common.TypedTag as ItemSwipeListener
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class ChildrenAttendancesActivity :
        Hilt_ChildrenAttendancesActivity<ActivityChildrenAttendancesBinding>(), ItemActionListener, RefreshListener,
        RangeSelectionListener {

    val viewModel by viewModels<ChildrenAttendancesViewModel>()

    /**
     * Source list for updateCalendarEvents; each entry becomes at most one calendar event.
     */
    @JvmField var reports: MutableList<ReportModel> = mutableListOf()

    @JvmField var attendancesAdapter: UpcomingDaysAdapter? = null
    @JvmField var childrenAdapter: DailySpinnerAdapter? = null

    /**
     * When this is null or empty, the child is taken from the children spinner instead (see
     * getSelectedChildId).
     */
    var childId: String? = null
    /**
     * Set by loadAttendances to true for any page above 0 and false for page 0.
     */
    @JvmField var isLoadingMore = false

    private val swipeListener = ItemSwipeListener(2, this)

    override fun onInitData(savedInstanceState: Bundle?) {
        //get intent param
        childId = intent.getStringExtra("intent_injury_child")
    }

    override fun createBinding() = ActivityChildrenAttendancesBinding.inflate(layoutInflater)

    override fun setupObservers() {
        // The second argument (0 to 3) tells the shared observer class which of the four flows it
        // is handling.
        viewModel.attendances.asLiveData().observe(this, ChildrenAttendancesObserver(this, 0))
        viewModel.signIns.asLiveData().observe(this, ChildrenAttendancesObserver(this, 1))
        viewModel.signOuts.asLiveData().observe(this, ChildrenAttendancesObserver(this, 2))
        viewModel.dates.asLiveData().observe(this, ChildrenAttendancesObserver(this, 3))
    }

    override fun setupViews() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.revAttendances.addSwipeListener(swipeListener)

        UiHelper.setupSpinner(this, binding.spnFilter, R.layout.item_spn_daily, R.array.attendance_history_filter)
        UiHelper.createLinearLayoutManager(this, binding.revAttendances, true, true, R.color.screen_bg)
        binding.calendarView.setOnDateChangeListener(this)

        binding.spnFilter.onItemSelectedListener = AttendanceSpinnerListener(this, 0)
        // A missing or unrecognised extra falls to position 1, the same as "upcoming".
        when (intent.getStringExtra("children_attendance_filter")) {
            "previous" -> binding.spnFilter.setSelection(0)
            "upcoming" -> binding.spnFilter.setSelection(1)
            "notattending" -> binding.spnFilter.setSelection(2)
            else -> binding.spnFilter.setSelection(1)
        }

        DrawableCompat.setTint(binding.spnChildren.background, ContextCompat.getColor(this, R.color.colorPrimary))
        binding.spnChildren.onItemSelectedListener = AttendanceSpinnerListener(this, 1)

        // The children picker and its divider appear only when no child was passed in.
        if (childId.isNullOrEmpty()) {
            binding.spnChildren.isVisible = true
            binding.lineChildren.isVisible = true
            viewModel.getChildren()
        }

    }

    override fun setupToolbarButtons() {
        super.setupToolbarButtons()
        val injuryChildName = intent.getStringExtra("intent_injury_child_name")

        // With no child name the generic title is used. Otherwise layout_tablet is inflated: if it
        // contains a view with that id, the title becomes "<attendance history> - <name>", else
        // just the name.
        toolbarBinding.title.text = if (injuryChildName.isNullOrEmpty()) {
            getString(R.string.children_attendances)
        }
        else {
            with(LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)) {
                val layoutTablet = findViewById<View?>(R.id.layout_tablet)
                if (layoutTablet != null) {
                    String.format(
                            "%s - %s",
                            getString(R.string.attendance_history),
                            injuryChildName
                    )
                }
                else {
                    injuryChildName
                }
            }
        }
        toolbarBinding.backButton.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.calendarButton.setImageResource(R.drawable.ic_tab_calendar)
    }

    override fun onRightButtonClick() {
        // Each call to this button flips the calendar between shown and gone.
        binding.calendarView.visibility =
                if (binding.calendarView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    override fun onItemAction(position: Int, view: View, item: Any?) {
        // The cast throws if the item is not a ReportModel.
        val report = item as ReportModel
        // The delete button opens the non-attendance dialog; any other view id is treated as a
        // signing action on an upcoming-day row.
        when (view.id) {
            R.id.item_notification_btn_delete -> {
                binding.revAttendances.shrink()
                val dialogBuilder = AlertDialog.Builder(this)
                val dialogView = DialogNotAttendingBinding.inflate(layoutInflater)
                dialogBuilder.setCancelable(true)
                dialogBuilder.setView(dialogView.root)

                dialogView.dialogNonAttendanceLbTitle.text = String.format(
                        "%s\n%s(%s)", getString(R.string.main_popup_not_attending), report.childName,
                        report.attendanceDate
                )
                dialogView.dialogNonAttendanceEdtComment.setHint(R.string.comments_reason)
                dialogView.dialogNonAttendanceSignatureView.setHint(R.string.signature)

                val dialog = dialogBuilder.create()

                dialogView.dialogNonAttendanceBtnOk.setOnClickListener {

                    val signatureView = dialogView.dialogNonAttendanceSignatureView

                    // With an empty signature only an error is shown, and the dialog stays open so
                    // the user can sign.
                    if (signatureView.isEmpty()) {
                        showErrorRes(R.string.must_sign_signature)

                    }
                    else {
                        showLoading()

                        // The dialog closes as soon as the request is sent; the loading indicator
                        // is left for the observers to clear.
                        viewModel.notAttending(
                                childId = getSelectedChildId(),
                                reason = dialogView.dialogNonAttendanceEdtComment.text.toString(),
                                signatureBitmap = signatureView.signaturePad.signatureBitmap,
                                date = report.attendanceDate,
                                reportId = report.id
                        )
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }

            else -> {
                // Both views are looked up inside the tapped row, so the !! throws if the row
                // layout lacks either of them.
                val cbAgreement = view.findViewById<CheckBox>(R.id.item_upcoming_days_cb_agreement)!!
                val signatureView: SignatureView = view.findViewById<SignatureView>(R.id.item_upcoming_days_sv)!!
                // If the agreement box is unchecked, the tap does nothing and shows no message.
                if (cbAgreement.isChecked) {
                    if (signatureView.isEmpty()) {
                        showErrorRes(R.string.must_sign_signature)
                    }
                    else {
                        val selectedChildId = getSelectedChildId()
                        // Returns without any loading or error when no child can be resolved.
                        if (selectedChildId.isNullOrEmpty()) return

                        showLoading()

                        val signatureBitmap = signatureView.signaturePad.signatureBitmap
                        viewModel.signAttendance(
                                selectedChildId,
                                signatureBitmap!!,
                                report.attendanceDate,
                                report.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the passed-in id if it is present. Otherwise it reads the item at the children
     * spinner's selected position, so position 2 gives items[2].id. It returns null when the
     * adapter is not set yet.
     */
    fun getSelectedChildId(): String? {
        if (childId.isNullOrEmpty()) {
            val adapter = childrenAdapter ?: return null
            val children = adapter.items!!
            return children[binding.spnChildren.selectedItemPosition]?.id
        }
        return childId
    }

    override fun onRefresh() {
        loadAttendances()
    }

    /**
     * Page 0 is a fresh load; a higher page marks the request as loading more.
     */
    fun loadAttendances(page: Int = 0) {
        val selectedChildId = getSelectedChildId()
        if (selectedChildId.isNullOrEmpty()) return

        binding.refreshLayout.isRefreshing = true
        with(binding.spnFilter.selectedItem.toString()) {
            // The spinner shows localized labels, so each one is matched back to the key the view
            // model expects. Text that matches no label is passed through unchanged.
            val filter = when {
                this == getString(R.string.upcoming_attendance) -> "upcoming"
                this == getString(R.string.previous_attendance) -> "previous"
                this == getString(R.string.non_attending) -> "notattending"
                else -> this
            }

            isLoadingMore = page > 0

            viewModel.getAttendances(selectedChildId, filter, page)
        }
    }

    /**
     * The selected range is not used here; the calendar is only redrawn.
     */
    override fun onRangeSelected(start: Int, end: Int) {
        binding.calendarView.updateCalendar()
    }

    fun updateCalendarEvents() {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendarEvents = ArrayList<CalendarModel>()
        for (report in reports) {
            try {
                // Absence takes precedence: a report that is both absent and attended still gets
                // state 3. Attended gives 1, and any other report gives 2.
                val state = if (report.isAbsent) {
                    3
                }
                else {
                    if (report.isAttended) 1 else 2
                }
                // Dates must be in yyyy-MM-dd form. A report whose date fails to parse throws, is
                // caught below and gets no event, while the others are still added.
                val date = dateFormat.parse(report.attendanceDate)
                calendarEvents.add(CalendarModel().copy(state = state, date = date))
            }
            catch (e: Exception) {
                //Ignore
            }
        }
        // Replaces the calendar's whole event list rather than merging into it, then redraws.
        binding.calendarView.apply {
            events = calendarEvents
            updateCalendar()
        }
    }

    companion object {

        const val DEFAULT_FILTER_INDEX = 0

        // The forms the list observer calls.
        @JvmStatic fun accessBinding(activity: ChildrenAttendancesActivity) = activity.binding
        @JvmStatic fun updateCalendarEvents(activity: ChildrenAttendancesActivity) = activity.updateCalendarEvents()
    }

}
