/*
 * Works like the KBC loader but for pillar titles without images: it emits loading, builds the
 * list from string resources, marks the entries matched by selected, and then emits the list on
 * outcomesState.
 */
package app.dormevia.flow

import app.outcome.OutcomeLists
import app.resources.StringRes
import state.UiState
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.dormevia.DormeViaViewModel

class PillarOutcomeLoader(private val viewModel: DormeViaViewModel, private val selected: List<OutComeModel>?) {

    suspend fun load() {
        viewModel.outcomesState.emit(UiState(isLoading = true))
        val items = mutableListOf<OutComeModel>()
        val ctx = viewModel.context

        // Each item is copied from the model returned for the previous one
        var outcome = OutcomeLists.appendOutcome(items, OutComeModel().copy(title = ctx.getString(StringRes.pillar_self_identity)))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.pillar_community_culture)))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.pillar_creative)))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.pillar_exploration)))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.pillar_mind_and_body)))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.pillar_thinking_skills)))
        // Added directly rather than through appendOutcome, because no later entry copies from it.
        items.add(outcome.copy(title = ctx.getString(StringRes.pillar_scholastics)))

        // A null selected leaves every entry unmarked. Otherwise each selected title marks only
        // the first entry with equal text, so a title such as the pillar_creative string flags
        // only the creative entry.
        selected?.forEach { sel ->
            for (item in items) {
                if (sel.title == item.title) {
                    item.isSelected = true
                    break
                }
            }
        }
        viewModel.outcomesState.emit(UiState(data = items))

    }

}
