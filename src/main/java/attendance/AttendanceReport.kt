package attendance

import au.com.dortelio.domain.model.ReportModel

/**
 * One day's attendance report for the attendances screen: the children's rows (null when the
 * request failed), how many attending children a parent signed in but not out yet, and whether the
 * list may be sorted by status.
 */
data class AttendanceReport(
    @JvmField val notMarked: Int,
    @JvmField val reports: List<ReportModel>?,
    @JvmField val showSortByStatus: Boolean
)
