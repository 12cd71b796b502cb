package attendance

import android.view.View
import androidx.lifecycle.Observer
import app.attendance.AttendanceAdapter
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import android.text.format.DateUtils
import state.UiState

/**
 * Watches one of the attendances screen's flows, told apart by index: 0 the result of an action on
 * a child (a success reloads the list), 1 the day's AttendanceReport (shown in the list), 2 the
 * centre's child tags (the tag filter and the room choices) or a child signed in or out, 3 the
 * allowed dates, 4 an error message, 5 whether something is loading. Values wrapped in a UiState are unwrapped first: a
 * loading state shows the loading view and an error is shown instead of the value.
 */
class AttendancesObserver(private val fragment: AttendancesFragment, private val index: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        var data = value
        if (value is UiState) {
            if (value.isHandled) return
            if (value.isLoading) return fragment.showLoading()
            fragment.hideLoading()
            value.errorRes?.let { return fragment.showErrorRes(it) }
            if (!value.errorMessage.isNullOrEmpty()) return fragment.showMessage(value.errorMessage)
            data = value.data
        }
        when (index) {
            0 -> if (data == true) fragment.loadAttendances(true)
            1 -> showReport(data as AttendanceReport?)
            // The same channel carries a child's sign-in or sign-out answer (AttendanceSingleChildSync):
            // the list reloads to show it.
            2 -> if (data is BaseEntity) fragment.loadAttendances(true) else {
                @Suppress("UNCHECKED_CAST")
                AttendancesFragment.loadRoomOptions(fragment, data as List<ChildTagModel>?)
            }
            // The rooms and dates are ready: the day's list loads.
            3 -> if (data == true) fragment.loadAttendances(false) else fragment.hideLoading()
            4 -> (data as String?)?.takeIf { it.isNotEmpty() }?.let { fragment.showMessage(it) }
            else -> if (data == true) fragment.showLoading() else fragment.hideLoading()
        }
    }

    /** Lists the day's children; only today's rows can be changed. An empty day shows the empty view. */
    private fun showReport(report: AttendanceReport?) {
        fragment.hideLoading()
        val rows = report?.reports.orEmpty()
        val adapter = AttendanceAdapter(
            fragment.baseActivity, fragment, ArrayList(rows),
            DateUtils.isToday(fragment.selectedDate.timeInMillis)
        )
        fragment.reportAdapter = adapter
        fragment.getRecyclerView().adapter = adapter
        fragment.emptyView.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }
}
