/*
 * Builds the per-weekday roster list and publishes it on the view model's rosterEvents. When
 * shifts are included and users exist, each roster becomes a fresh model that has its title and a
 * weekday list of users without a shift in it. Otherwise filtering goes to
 * RosterViewModel.filterRosters. One list exists per weekday, and every roster of that weekday
 * shares it, so users pile up across those rosters.
 */
package app.roster

import au.com.dortelio.domain.model.HomePopupModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.roster.RosterViewModel
import state.UiState
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class RosterDaysLoader(
    private val rosters: List<RosterModel>?,
    private val includeShifts: Boolean,
    private val users: List<UserModel>?,
    private val viewModel: RosterViewModel,
    private val showAll: Boolean,
    private val dayFilter: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val filteredRosters = mutableListOf<RosterModel>()

        // With null or empty rosters nothing is added, and an empty list is still emitted at the
        // end.
        if (!rosters.isNullOrEmpty()) {
            if (includeShifts) {
                if (!users.isNullOrEmpty()) {
                    // Each list goes to setDayUsers before the loop below fills it. For example,
                    // take two Monday rosters and users A and B, where only the first roster has a
                    // shift for A. The Monday list ends as [B, A, B], passed to both rosters.
                    val mondayShifts = mutableListOf<UserModel>()
                    val tuesdayShifts = mutableListOf<UserModel>()
                    val wednesdayShifts = mutableListOf<UserModel>()
                    val thursdayShifts = mutableListOf<UserModel>()
                    val fridayShifts = mutableListOf<UserModel>()
                    val saturdayShifts = mutableListOf<UserModel>()
                    val sundayShifts = mutableListOf<UserModel>()

                    for (roster in rosters) {
                        // Only the first three letters count, in any case, so "Monday" and "MON"
                        // match; day must have at least three characters or substring throws.
                        val dayOfWeek = roster.day.substring(0, 3).lowercase(Locale.US)
                        val title = roster.title

                        // Apart from title and what setDayUsers sets, the new model keeps
                        // RosterModel defaults, so the source roster's shifts are not copied in.
                        val dayRoster =
                            when (dayOfWeek) {
                                "mon" ->
                                    RosterModel().copy(title = title).apply {
                                        setDayUsers(roster.day, mondayShifts)
                                    }
                                "tue" ->
                                    RosterModel().copy(title = title).apply {
                                        setDayUsers(roster.day, tuesdayShifts)
                                    }
                                "wed" ->
                                    RosterModel().copy(title = title).apply {
                                        setDayUsers(roster.day, wednesdayShifts)
                                    }
                                "thu" ->
                                    RosterModel().copy(title = title).apply {
                                        setDayUsers(roster.day, thursdayShifts)
                                    }
                                "fri" ->
                                    RosterModel().copy(title = title).apply {
                                        setDayUsers(roster.day, fridayShifts)
                                    }
                                "sat" ->
                                    RosterModel().copy(title = title).apply {
                                        setDayUsers(roster.day, saturdayShifts)
                                    }
                                else ->
                                    RosterModel().copy(title = title).apply {
                                        // Any prefix other than mon to sat, including unrecognised
                                        // ones, gets the Sunday list here.
                                        setDayUsers(roster.day, sundayShifts)
                                    }
                            }
                        filteredRosters.add(dayRoster)

                        // Users without a shift in this roster are collected into that day's list
                        val shifts = roster.shifts
                        for (user in users) {
                            // Only HomePopupModel entries count; a user is added when none of them
                            // carries that user's id.
                            if (shifts.none { it is HomePopupModel && it.userId == user.id }) {
                                when (dayOfWeek.lowercase(Locale.US)) {
                                    "mon" -> mondayShifts.add(user)
                                    "tue" -> tuesdayShifts.add(user)
                                    "wed" -> wednesdayShifts.add(user)
                                    "thu" -> thursdayShifts.add(user)
                                    "fri" -> fridayShifts.add(user)
                                    "sat" -> saturdayShifts.add(user)
                                    "sun" -> sundayShifts.add(user)
                                }
                            }
                        }
                    }
                } else {
                    // With no users to list per day, filtering falls back to the view model.
                    filteredRosters.addAll(RosterViewModel.filterRosters(viewModel, rosters, showAll, includeShifts, dayFilter) as List<RosterModel>)
                }
            } else {
                // Here includeShifts is always false when passed to filterRosters.
                filteredRosters.addAll(RosterViewModel.filterRosters(viewModel, rosters, showAll, includeShifts, dayFilter) as List<RosterModel>)
            }
        }

        // Runs once after all rosters are processed; showAll is sent unchanged alongside the list.
        viewModel.rosterEvents.emit(UiState(data = RosterUpdateAction(filteredRosters, showAll)))
    }
}
