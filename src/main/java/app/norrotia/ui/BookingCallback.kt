package app.norrotia.ui

import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.ui.norrotia.NorroTiaActivity

/**
 * A day picked in the booking calendar. Mode 0 is the only mode: the day is toggled in the
 * screen's selection, as a tap on a day of the week list does, and the booking bar follows.
 */
class BookingCallback(val mode: Int, private val activity: NorroTiaActivity) : (Int, DayAvailabilityModel) -> Unit {
    override fun invoke(position: Int, day: DayAvailabilityModel) {
        day.isSelected = !day.isSelected
        val days = activity.selectedDays ?: ArrayList<DayAvailabilityModel>().also { activity.selectedDays = it }
        if (day.isSelected) days.add(day) else days.remove(day)
        activity.updateBookingBar()
    }
}
