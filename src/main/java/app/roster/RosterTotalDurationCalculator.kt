/*
 * Sums the clock-time length of every HomePopupModel shift in all rosters whose category lacks
 * "programming/study" in any case. It emits the total in milliseconds on navEvents inside a
 * UiState.
 */
package app.roster

import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.ui.roster.RosterViewModel
import state.UiState
import kotlinx.coroutines.CoroutineScope
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class RosterTotalDurationCalculator(
    private val rosters: List<RosterModel>,
    private val viewModel: RosterViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both times parse onto the same date, e.g. 09:00 to 17:30 gives 30,600,000 ms.
        val dateFormat = SimpleDateFormat("HH:mm", Locale.US)
        var totalDuration = 0L

        for (roster in rosters) {
            val shifts = roster.shifts

            for (shift in shifts) {
                if (shift is HomePopupModel && !shift.category.contains("programming/study", true)) {
                    try {
                        val startDate = dateFormat.parse(shift.startTime)
                        val finishDate = dateFormat.parse(shift.endTime)
                        val duration = finishDate!!.time - startDate!!.time
                        totalDuration += duration
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        val durations =
            UiState(
                data = totalDuration,
            )
        viewModel.navEvents.emit(durations)
    }
}
