/*
 * Fetches child goals for a comma-separated id list and publishes the kept ones on outcomeFlow,
 * emitting a loading state first and then either data or an error. Goals are matched by id against
 * the caller's current outcomes, which carries selection over and keeps earlier picks visible
 * after they finish.
 */
package app.dormevia.flow

import app.api.ObjectRequest
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.entity.GarnoToEntity
import au.com.dortelio.ui.dormevia.DormeViaViewModel
import com.google.android.gms.internal.ads.oi_2

import state.UiState

internal suspend fun DormeViaViewModel.DormeViaGarnoToLoader(
    goalIds: String, currentOutcomes: List<OutComeModel>?) {

    outcomeFlow.emit(UiState(isLoading = true))

    // goalIds is split on commas without trimming, so "a, b" sends "a" and " b".
    when (val result = apiContext.getChildGoals(
            oi_2.J(),
            oi_2.Y(),
            oi_2.W(),
            goalIds.split(",")
        )) {
        is ObjectRequest -> {
            val inProgress = mutableListOf<OutComeModel>()
            @Suppress("UNCHECKED_CAST")
            val envelope = result.payload as List<GarnoToEntity>?
            val orig = envelope ?: emptyList()

            for (item in orig) {

                // With currentOutcomes null, matched is always null and only In Progress goals
                // survive.
                val matched = currentOutcomes?.firstOrNull { it.id == item.id }
                // Goals already chosen stay listed once completed or archived
                val resolved = matched != null &&
                        (item.status.contains("Completed") ||
                                item.status.contains("Archived"))

                // A goal with status "Completed" is kept only if it was already in
                // currentOutcomes, and then isCompleted is true.
                if (item.status.contains("In Progress") ||
                    resolved) {

                    inProgress.add(OutComeModel().copy(
                        id = item.id,
                        name = "${item.title} (${item.child})"
                    ).apply {
                        isCompleted = resolved
                        // Goals with no match start unselected.
                        isSelected = matched?.isSelected == true
                    })
                }
            }

            outcomeFlow.emit(UiState(
                data = inProgress
            ))
        }
        else -> {
            outcomeFlow.emit(UiState(
                errorMessage = result.label
            ))
        }
    }
}
