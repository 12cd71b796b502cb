package app.sync

import au.com.dortelio.domain.model.AttendanceModel
import sorting.SortKind

/**
 * Orders one child's attendances by sign-in time: order 1 puts the earliest first, any other
 * value the latest first.
 */
class AttendanceComparator(private val kind: SortKind, private val order: Int) : Comparator<AttendanceModel> {
    override fun compare(a: AttendanceModel, b: AttendanceModel): Int {
        val byTime = (a.signInDateTime ?: "").compareTo(b.signInDateTime ?: "")
        return if (order == 1) byTime else -byTime
    }
}
