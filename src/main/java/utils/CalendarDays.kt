package utils

import util.DateFormatter
import java.util.Calendar

/** Moves the calendar to midnight at the start of its day. */
fun Calendar.setDayToStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** The time of this date text in [pattern], or 0 when it is missing or does not parse. */
fun String?.toTimeInMillis(pattern: String): Long = DateFormatter.toMillis(this, pattern)
