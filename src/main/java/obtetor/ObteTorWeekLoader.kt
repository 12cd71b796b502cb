/*
 * Builds the Monday dates around today and publishes them on timesheetsFlow, first as loading and
 * then as WeekData with the list and the current week's index.
 */
package obtetor

import au.com.dortelio.ui.obtetor.ObteTorViewModel
import state.UiState
import java.util.Calendar
import java.util.Date

class ObteTorWeekLoader(
    private val viewModel: ObteTorViewModel
) {

    // Collects the Mondays of the past 370 days and of the next 60 days;
    // the emitted index points at the most recent past Monday.
    suspend fun load() {
        viewModel.timesheetsFlow.emit(UiState(isLoading = true))
        val weeks = arrayListOf<Date>()
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.add(Calendar.DAY_OF_MONTH, -370)
        var currentWeekIndex = 0

        // Checks today-369 through today: 370 days (52 weeks plus 6 days) hold 52 or 53 Mondays,
        // so weekIndex is 51 or 52. The next 60 days add 8 or 9 more.
        for (index in 1..370) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)

            if (calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                // calendar.time returns a new Date each call, so entries keep their own day as the
                // calendar moves on.
                weeks.add(calendar.time)
                currentWeekIndex += 1
            }
        }

        for (index in 1..60) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)

            if (calendar[Calendar.DAY_OF_WEEK] == Calendar.MONDAY) {
                weeks.add(calendar.time)
            }
        }

        viewModel.timesheetsFlow.emit(
            UiState(
                data = WeekData(
                    weekIndex = currentWeekIndex - 1,
                    weeks = weeks
                )
            )
        )
    }
}
