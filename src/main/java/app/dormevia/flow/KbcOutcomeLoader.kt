/*
 * Builds the list of outcome entries, each with a title and an image, marks the entries whose
 * title matches one in selected, and publishes the list through viewModel.outcomesState. load
 * emits a loading state first and the filled list last, and being suspend it must run in a
 * coroutine.
 */
package app.dormevia.flow

import app.outcome.OutcomeLists
import app.resources.DrawableRes
import app.resources.StringRes
import state.UiState
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.ui.dormevia.DormeViaViewModel

/**
 * selected is only read; when it is null, no entry is marked.
 */
class KbcOutcomeLoader(private val viewModel: DormeViaViewModel, private val selected: List<OutComeModel>?) {

    suspend fun load() {
        viewModel.outcomesState.emit(UiState(isLoading = true))
        // Titles come from the view model's context, so the selection match below compares against
        // these same localized strings.
        val items = mutableListOf<OutComeModel>()
        val ctx = viewModel.context

        // Each item is copied from the model returned for the previous one
        var outcome = OutcomeLists.appendOutcome(items, OutComeModel().copy(title = ctx.getString(StringRes.kbc_me_myself), image = DrawableRes.imv_kbc_myself))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_art_expression), image = DrawableRes.imv_kbc_art_expression))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_kidz_lab), image = DrawableRes.imv_kbc_kidz_lab))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_my_five_senses), image = DrawableRes.imv_kbc_five_senses))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_build_it), image = DrawableRes.imv_kbc_build_it))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_lets_pretend), image = DrawableRes.imv_kbc_let_pretend))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_the_word), image = DrawableRes.imv_kbc_world_envi))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_active_healthy_bodies), image = DrawableRes.imv_kbc_healthy_bodies))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_letters_words), image = DrawableRes.imv_kbc_letters))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_numbers), image = DrawableRes.imv_kbc_number))
        outcome = OutcomeLists.appendOutcome(items, outcome.copy(title = ctx.getString(StringRes.kbc_rhythm), image = DrawableRes.imv_kbc_rhythm))
        // The last entry goes straight into items rather than through appendOutcome, since nothing
        // is copied from it afterward.
        items.add(outcome.copy(title = ctx.getString(StringRes.kbc_my_connections), image = DrawableRes.imv_kbc_connections))

        // Matching is by title text alone, and each selected entry marks at most the first item
        // with equal text. For example, a selected model titled with the kbc_numbers string marks
        // only the numbers entry, and an unmatched title is ignored.
        selected?.forEach { sel ->
            for (item in items) {
                if (sel.title == item.title) {
                    item.isSelected = true
                    break
                }
            }
        }
        // Items are changed in place before this emit, so the published list already carries the
        // selection flags.
        viewModel.outcomesState.emit(UiState(data = items))

    }

}
