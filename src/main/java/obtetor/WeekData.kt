package obtetor

import java.util.Date

/**
 * The weeks the time sheets screen pages through (each week's Monday) and the one it opens on,
 * the last Monday before today.
 */
class WeekData(val weekIndex: Int, val weeks: List<Date>) {
    val currentIndex get() = weekIndex
}

/** The screen's observer reads the weeks under this name. */
typealias TimeSheetsResult = WeekData
