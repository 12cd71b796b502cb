/*
 * Draws a month grid laid out in Monday-first weeks, marking Sundays, today and days that have
 * events. init inflates the layout, attaches a CalendarAdapter and a grid layout manager to the
 * list view, and sets mCalendar to the current date. updateCalendar builds the cells for
 * mCalendar's month, pads them with days from the previous and next months to fill whole weeks,
 * and hands them to the adapter. The month buttons move mCalendar and report the new month and
 * year to the listener; the grid changes only when updateCalendar is next called.
 */
package au.com.dortelio.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.dortelio.domain.model.CalendarModel
import app.calendar.CalendarAdapter
import app.calendar.RangeSelectionListener
import com.google.android.gms.internal.ads.qa1
import app.binding.MultiLayoutBinding
import resources.IdRes
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class CalendarView : LinearLayout, View.OnClickListener {

    lateinit var mBinding: MultiLayoutBinding
    lateinit var mCalendar: Calendar
    lateinit var mAdapter: CalendarAdapter
    var dateChangeListener: RangeSelectionListener? = null
    /**
     * Events checked against each day in updateCalendar; when null, no day is marked.
     */
    var events: List<CalendarModel>? = null
    /**
     * The 0-based month (as Calendar.MONTH) and the day of month at init; together with
     * currentYear they flag today's cell.
     */
    var currentMonth: Int = 0
    var today: Int = 0
    private var currentYear: Int = 0

    /**
     * Non-leap month lengths indexed by Calendar.MONTH, 0 being January; updateCalendar adds the
     * leap day itself.
     */
    val DAYS_IN_MONTH = intArrayOf(31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    ) {
        init(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int
    ) : super(
        context,
        attributeSet,
        defaultStyle
    ) {
        init(context)
    }

    fun init(context: Context) {
        mBinding = MultiLayoutBinding.inflateCalendar(LayoutInflater.from(context), this)

        mAdapter = CalendarAdapter(this, 0)
        val wrapper = GridLayoutManagerWrapper()
        (mBinding.fourthView as RecyclerView).setLayoutManager(wrapper)
        (mBinding.fourthView as RecyclerView).setAdapter(mAdapter)

        mCalendar = Calendar.getInstance(Locale.US)

        // today, currentMonth and currentYear are taken once at init and never refreshed.
        today = mCalendar.get(Calendar.DATE)
        currentMonth = getMonth()
        currentYear = getYear()

        (mBinding.imageView as ImageButton).setOnClickListener(this)
        (mBinding.secondView as ImageButton).setOnClickListener(this)
    }

    fun updateCalendar() {
        (mBinding.fifthView as CustomTextView).text =
            qa1.u(mCalendar.timeInMillis, "MMM yyyy")

        val dates = mutableListOf<CalendarModel>()

        // This local shadows the field currentMonth, which keeps the month from init; both are
        // 0-based.
        val currentMonth = mCalendar.get(Calendar.MONTH)
        var daysInCurrentMonth = DAYS_IN_MONTH[currentMonth]
        // January's previous month is December. For March this picks February's 28, which becomes
        // 29 below in a leap year.
        var daysInPreviousMonth = if (currentMonth == Calendar.JANUARY) {
            DAYS_IN_MONTH[Calendar.DECEMBER]
        } else {
            DAYS_IN_MONTH[currentMonth - 1]
        }

        val firstDayOfTheMonth =
            GregorianCalendar(
                mCalendar.get(Calendar.YEAR),
                currentMonth,
                1
            )

        // In a leap year February gets 29 days, and March's leading filler counts back from
        // February 29.
        if (firstDayOfTheMonth.isLeapYear(firstDayOfTheMonth.get(Calendar.YEAR))) {
            when (currentMonth) {
                Calendar.FEBRUARY -> {
                    daysInCurrentMonth++
                }
                Calendar.MARCH -> {
                    daysInPreviousMonth++
                }
            }
        }

        // Turns Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7) into the number of cells before day
        // 1 in a Monday-first week: Monday gives 0, Wednesday 2, and Sunday -1, which is wrapped
        // to 6 below.
        var firstDay = firstDayOfTheMonth.get(Calendar.DAY_OF_WEEK) - 2

        if (firstDay < 0) {
            firstDay += 7
        }

        // Days of the previous month that fill the first week
        val date = firstDayOfTheMonth.clone() as GregorianCalendar
        // Adds filler cells oldest first. With firstDay 3 and a 31-day previous month, this adds
        // days 29, 30 and 31, dated 3, 2 and 1 days before the 1st.
        while (firstDay > 0) {
            // date is reset to the 1st on each pass before stepping back, because add changes it
            // in place.
            date.timeInMillis = firstDayOfTheMonth.timeInMillis
            date.add(Calendar.DAY_OF_YEAR, -firstDay)
            val filler = CalendarModel()
            dates.add(
                filler.copy(
                    day = (daysInPreviousMonth - firstDay + 1).toString(),
                    date = date.time,
                    isBelongsToThisMonth = false
                )
            )
            firstDay--
        }

        // firstDayOfTheMonth works as a running cursor, moved forward one day per cell, so each
        // cell's date, Sunday check and event match use the day being added.
        for (day in 1..daysInCurrentMonth) {
            val _date = CalendarModel().copy(
                day = day.toString(),
                date = firstDayOfTheMonth.time,
                isBelongsToThisMonth = true,
            )

            if (firstDayOfTheMonth.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                _date.isSunday = true
            }

            // Today is flagged only when the shown month and year equal those taken at init and
            // the day number equals today.
            if (currentMonth == this.currentMonth && day == today && getYear() == currentYear) {
                _date.isToday = true
            }

            // Marks the day with the first event that falls on it
            events?.let { eventList ->
                for (event in eventList) {
                    // date is reused as scratch space here; an event with no date is compared as 0
                    // ms, the epoch.
                    date.timeInMillis = event.eventDate?.time ?: 0L

                    if ((firstDayOfTheMonth.get(Calendar.YEAR)
                            == date.get(Calendar.YEAR)) && (firstDayOfTheMonth.get(Calendar.MONTH)
                                == date.get(
                            Calendar.MONTH
                        )) && (firstDayOfTheMonth.get(Calendar.DATE)
                                == date.get(Calendar.DATE))
                    ) {
                        _date.hasEvent = true
                        _date.eventLabel = event.eventLabel
                        _date.eventDetails = event.eventDetails
                        // Only the first matching event's label and details are kept.
                        break
                    }
                }
            }
            dates.add(_date)
            firstDayOfTheMonth.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Days of the next month that complete the last week
        val remainingDays = dates.size % 7
        if (remainingDays != 0) {
            // After the day loop the cursor already points at the next month's 1st, so these cells
            // get those dates and are numbered from 1.
            for (day in 1..(7 - remainingDays)) {
                val filler = CalendarModel()
                filler.date = firstDayOfTheMonth.time
                filler.isBelongsToThisMonth = false
                filler.day = day.toString()
                dates.add(filler)

                // The cell is flagged after it is added, and the flag still shows because the list
                // holds the same object.
                if (firstDayOfTheMonth.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    filler.isSunday = true
                }
                firstDayOfTheMonth.add(Calendar.DAY_OF_YEAR, 1)
            }
        }

        mAdapter.apply {
            // The adapter's whole list is replaced, so notifyDataSetChanged redraws every cell.
            items = dates
            notifyDataSetChanged()
        }
    }

    fun setOnDateChangeListener(listener: RangeSelectionListener) {
        this.dateChangeListener = listener
    }

    fun getMonth(): Int = mCalendar.get(Calendar.MONTH)

    fun getYear(): Int = mCalendar.get(Calendar.YEAR)

    /**
     * The listener receives the 0-based month and the year after the change, but the grid is not
     * rebuilt here.
     */
    override fun onClick(view: View) {
        when (view.id) {
            IdRes.calendar_view_btn_next_month -> {
                mCalendar.add(Calendar.MONTH, 1)
            }
            IdRes.calendar_view_btn_prev_month -> {
                mCalendar.add(Calendar.MONTH, -1)
            }
        }
        dateChangeListener?.also { listener ->
            listener.onRangeSelected(getMonth(), getYear())
        }
    }
}
