package app.calendar;

/**
 * The screen told when a CasualCalendarView moves to another month, so it loads that month's
 * availability.
 */
public interface OnDateChangeListener {
}
