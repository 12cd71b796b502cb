package app.ordering

import au.com.dortelio.domain.model.TimeSheetModel

/**
 * The keys the staff time sheets are ordered by when they are not sorted by name: rostered start,
 * then check-in time, then staff name.
 */
object SortKeys {
    @JvmField val primary: (TimeSheetModel) -> Comparable<*>? = { it.rosterStart }
    @JvmField val secondary: (TimeSheetModel) -> Comparable<*>? = { it.checkInTime }
    @JvmField val tertiary: (TimeSheetModel) -> Comparable<*>? = { it.staffName }

    @JvmField val PRIMARY = primary
    @JvmField val SECONDARY = secondary
    @JvmField val TERTIARY = tertiary
}
