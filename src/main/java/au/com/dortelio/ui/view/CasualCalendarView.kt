/*
 * Shows one month as a Monday-first grid of day cells in a RecyclerView and copies any matching
 * booking data onto the current month's cells. init inflates the layout, wires up the adapter and
 * the arrow clicks, and sets the internal calendar to now. updateCalendar then rebuilds the whole
 * cell list from that calendar's year and month plus the bookings list, so bookings must be
 * assigned before it runs. The arrow clicks move the calendar by a month and call the listener's
 * loadAvailability, but onClick itself does not rebuild the grid; refresh or updateCalendar must
 * be called for the new month to show.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import com.google.android.gms.internal.ads.qa1
import app.binding.MultiLayoutBinding
import resources.IdRes
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import util.DateFormatter
import app.calendar.CalendarAdapter
import app.calendar.OnDateChangeListener
import app.calendar.OnDateClickListener

class CasualCalendarView : LinearLayout, View.OnClickListener {
    private lateinit var binding: MultiLayoutBinding
    /**
     * Non-leap month lengths indexed by Calendar.MONTH, which is zero-based, so index 1 is
     * February; updateCalendar adds the leap day itself.
     */
    private val DAYS_PER_MONTH = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)
    private lateinit var calendar: Calendar
    private lateinit var adapter: CalendarAdapter
    /**
     * updateCalendar matches this list by date against each current-month cell, so changing it
     * shows nothing until the grid is rebuilt.
     */
    var bookings: List<DayAvailabilityModel>? = null

    private var dateChangeListener: OnDateChangeListener? = null
    @JvmField var dateClickListener: OnDateClickListener? = null
    @JvmField var selectedChildId: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Every constructor funnels here, so the lateinit binding, adapter and calendar are set before
     * any other method can run; binding must be inflated first because the RecyclerView and click
     * targets come from it.
     */
    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = MultiLayoutBinding.inflateCalendar(inflater, this)
        adapter = CalendarAdapter(this, 1)
        val layoutManager = GridLayoutManagerWrapper(getContext())
        (binding.fourthView as RecyclerView).layoutManager = layoutManager
        (binding.fourthView as RecyclerView).adapter = adapter
        // Starts at the current instant; only its year and month are read when building the grid.
        calendar = Calendar.getInstance(Locale.US)
        binding.imageView.setOnClickListener(this)
        (binding.secondView as View).setOnClickListener(this)
    }

    /**
     * Builds leading days plus month days plus trailing days, padded to a multiple of seven, and
     * hands the list to the adapter.
     */
    fun updateCalendar() {
        (binding.fifthView as CustomTextView).text = qa1.u(calendar.timeInMillis, "MMM yyyy")
        var types = ArrayList<DayAvailabilityModel>()
        var month = calendar.get(Calendar.MONTH)
        var daysInMonth = DAYS_PER_MONTH[month]
        // January's previous month is December, index 11; every other month uses the preceding
        // index.
        var daysInLastMonth = if (month == Calendar.JANUARY) DAYS_PER_MONTH[11] else {
            DAYS_PER_MONTH[month - 1]
        }
        var year = calendar.get(Calendar.YEAR)
        var calendarCpy = GregorianCalendar(year, month, 1)
        // In a leap year February gains a day, and when March is shown the leading cells count
        // back from 29 instead of 28.
        if (calendarCpy.isLeapYear(calendarCpy.get(Calendar.YEAR))) {
            if (month == 1) {
                ++daysInMonth
            } else if (month == 2) {
                ++daysInLastMonth
            }
        }
        // Number of leading days from the previous month; weeks start on Monday
        var weekDay = calendarCpy.get(Calendar.DAY_OF_WEEK) - 2
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so minus two gives Monday 0 and Sunday -1,
        // which wraps to 6; a month starting on Wednesday (4) gets 2 leading cells.
        if (weekDay < 0) {
            weekDay += 7
        }
        // Also reused below as a scratch calendar for booking dates
        var lastMonthCalendar = calendarCpy.clone() as GregorianCalendar
        // Counts down so the leading cells come out in date order: with weekDay 2 and a 31-day
        // previous month the cells read 30 then 31, and each timestamp steps back weekDay days
        // from the 1st.
        while (weekDay > 0) {
            lastMonthCalendar.timeInMillis = calendarCpy.timeInMillis
            lastMonthCalendar.add(
                Calendar.DAY_OF_YEAR,
                -weekDay
            )
            var model = DayAvailabilityModel()
            model = model.copy(
                day = (daysInLastMonth - weekDay + 1).toString(),
                timeInMillis = lastMonthCalendar.timeInMillis,
                isCurrentMonth = false
            )
            types.add(model)
            weekDay--
        }
        for (day in 1..daysInMonth) {
            var model = DayAvailabilityModel()
            model = model.copy(
                day = day.toString(),
                timeInMillis = calendarCpy.timeInMillis,
                isCurrentMonth = true
            )
            if (calendarCpy.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                model.isSunday = true
            }
            // Only current-month cells are matched. The lambda overwrites lastMonthCalendar with
            // each booking's date parsed as yyyy-MM-dd and compares year, month and day, so the
            // first booking on a date wins and later duplicates are ignored.
            bookings?.find { dayAvailabilityModel ->
                lastMonthCalendar.timeInMillis =
                    DateFormatter.toMillis(dayAvailabilityModel.booking?.date, "yyyy-MM-dd")
                calendarCpy.get(Calendar.YEAR) == lastMonthCalendar.get(Calendar.YEAR) &&
                        calendarCpy.get(Calendar.MONTH) == lastMonthCalendar.get(Calendar.MONTH) &&
                        calendarCpy.get(Calendar.DAY_OF_MONTH) == lastMonthCalendar.get(Calendar.DAY_OF_MONTH)
            }?.let { bookedDay ->
                model.isBooked = true
                model.bookingStatus = bookedDay.bookingStatus
                model.bookingInfo = bookedDay.bookingInfo
                model.bookingItems = bookedDay.bookingItems
                model.booking = bookedDay.booking
                model.bookingDetails = bookedDay.bookingDetails
                // A booked day counts as allowed when either the primary or the secondary note has
                // text.
                model.isAllowed =
                    !bookedDay.booking?.primaryNote.isNullOrEmpty() ||
                            !bookedDay.booking?.secondaryNote.isNullOrEmpty()
            }
            types.add(model)
            // Advancing after each day leaves calendarCpy on the 1st of the next month when the
            // loop ends, which is where the trailing cells start.
            calendarCpy.add(Calendar.DAY_OF_YEAR, +1)
        }
        // Fill the last week with days of the next month
        val nextMonthRemaining = types.size % 7
        // For example, 2 leading cells plus 31 days gives 33 cells; 33 % 7 is 5, so 2 next-month
        // cells are added; a remainder of 0 adds none.
        if (nextMonthRemaining != 0) {
            for (day in 1..7 - nextMonthRemaining) {
                var model = DayAvailabilityModel()
                model = model.copy(
                    day = day.toString(),
                    timeInMillis = calendarCpy.timeInMillis,
                    isCurrentMonth = false
                )
                if (calendarCpy.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    model.isSunday = true
                }
                types.add(model)
                calendarCpy.add(Calendar.DAY_OF_YEAR, +1)
            }
        }
        // The list is replaced wholesale and the adapter is told that everything changed, rather
        // than diffing cells.
        adapter.items = types
        adapter.notifyDataSetChanged()
    }

    /**
     * Stores the listener for day selection events.
     */
    fun setOnClickDateListener(listener: OnDateClickListener?) {
        this.dateClickListener = listener
    }

    /**
     * Sets the listener that is informed when the user navigates between months.
     */
    fun setOnDateChangeListener(onDateChange: OnDateChangeListener) {
        dateChangeListener = onDateChange
    }

    fun setSelectedChildId(childId: String?) {
        selectedChildId = childId
    }

    /**
     * Both read the navigated calendar, not any booking or selected date.
     */
    fun getMonth(): Int = calendar.get(Calendar.MONTH)

    fun getYear(): Int = calendar.get(Calendar.YEAR)

    /** The month, year, booked days and rebuild under the names the booking screen uses. */
    @get:JvmName("monthValue")
    val month: Int get() = getMonth()

    /**
     * The JvmName keeps this getter from clashing with getYear() on the JVM, as monthValue does
     * for getMonth().
     */
    @get:JvmName("yearValue")
    val year: Int get() = getYear()

    /**
     * Alias for bookings; reading or writing either one touches the same list.
     */
    var days: List<DayAvailabilityModel>?
        get() = bookings
        set(value) { bookings = value }

    fun refresh() = updateCalendar()

    override fun onClick(view: View) {
        when (view.id) {
            // Calendar.add clamps the day of month, so 31 January plus one month lands on the last
            // day of February; only the month and year matter to the grid.
            IdRes.calendar_view_btn_next_month -> calendar.add(Calendar.MONTH, 1)
            IdRes.calendar_view_btn_prev_month -> calendar.add(Calendar.MONTH, -1)
        }
        // Any click notifies the listener, including one from an unmatched id. The listener must
        // be a NorroTiaActivity or the cast throws.
        if (dateChangeListener != null) {
            getMonth()
            getYear()
            (dateChangeListener as NorroTiaActivity).loadAvailability()
        }
    }
}
