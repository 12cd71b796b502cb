package app.calendar;

/**
 * The screen told when a booked day of a CasualCalendarView is long-pressed; DayLongClickListener
 * shows the booking dialog on it.
 */
public interface OnDateClickListener {
}
