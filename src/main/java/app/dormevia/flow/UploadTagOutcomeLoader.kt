/*
 * Fetches upload-tag data through the repository, maps it to an UploadTagModel and may attach two
 * locally built outcome lists before publishing on viewModel.uploadTagState. The boomerang list is
 * attached only when a stored preference is true, and the cup list only when FeatureFlags allows
 * it. Entries in each list are marked by title from the matching selected argument. load emits a
 * loading state first, then one of the finished model, a not-loading state or an error label.
 */
package app.dormevia.flow

import app.api.ObjectRequest
import app.convert.AppPreferences
import app.features.FeatureFlags
import app.mapper.toUploadTagModel
import app.outcome.OutcomeLists
import app.resources.DrawableRes
import app.resources.StringRes
import state.UiState
import au.com.dortelio.domain.model.OutComeModel
import au.com.dortelio.domain.model.UploadTagModel
import au.com.dortelio.entity.UploadTagEntity
import au.com.dortelio.ui.dormevia.DormeViaViewModel
import com.google.android.gms.internal.ads.oi_2

/**
 * groupNames is spread into groupData. A null or empty boomerangSelected or cupSelected leaves
 * that list unmarked.
 */
class UploadTagOutcomeLoader(private val viewModel: DormeViaViewModel,
    private val groupNames: Array<String>,
    private val boomerangSelected: List<OutComeModel>?,
    private val cupSelected: List<OutComeModel>?) {

    suspend fun load() {
        viewModel.uploadTagState.emit(UiState(isLoading = true))

        // These three values are passed unchanged as the arguments of uploadTagRequest.
        val uId = oi_2.J()
        val cId = oi_2.Y()
        val cCode = oi_2.W()

        val repository = viewModel.useCase.repository
        // Any result other than ObjectRequest is shown as a dialog error with its label. An
        // ObjectRequest with a null payload emits a state that is no longer loading.
        when (val result = repository.safeApiCall { repository.uploadTagRequest(uId, cId, cCode) }) {
            is ObjectRequest -> {

                (result.payload as UploadTagEntity?)?.let { uploadTagEntity ->
                    uploadTagEntity.groupData(*groupNames)
                    val model: UploadTagModel = uploadTagEntity.toUploadTagModel()

                    // A missing preferences object and a missing key both count as false, so by
                    // default the boomerang list is skipped.
                    val isAboriginalWay: Boolean = AppPreferences.preferences?.getBoolean("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", false)
                        ?: false
                    if (isAboriginalWay) {
                        val boomerangList: MutableList<OutComeModel> = mutableListOf()
                        // Each item is copied from the model returned for the previous one
                        var outcome = OutcomeLists.appendOutcome(boomerangList, OutComeModel().copy(title = viewModel.context.getString(StringRes.boomerang_story_sharing)))
                        outcome = OutcomeLists.appendOutcome(boomerangList, outcome.copy(title = viewModel.context.getString(StringRes.boomerang_learning_map)))
                        outcome = OutcomeLists.appendOutcome(boomerangList, outcome.copy(title = viewModel.context.getString(StringRes.boomerang_non_verbal)))
                        outcome = OutcomeLists.appendOutcome(boomerangList, outcome.copy(title = viewModel.context.getString(StringRes.boomerang_sym_and_image)))
                        outcome = OutcomeLists.appendOutcome(boomerangList, outcome.copy(title = viewModel.context.getString(StringRes.boomerang_land_links)))
                        outcome = OutcomeLists.appendOutcome(boomerangList, outcome.copy(title = viewModel.context.getString(StringRes.boomerang_non_linear)))
                        outcome = OutcomeLists.appendOutcome(boomerangList, outcome.copy(title = viewModel.context.getString(StringRes.boomerang_deconstruct)))
                        // Added directly, since nothing is copied from the last entry.
                        boomerangList.add(outcome.copy(title = viewModel.context.getString(StringRes.boomerang_community)))

                        // After the isNullOrEmpty check the compiler treats boomerangSelected as
                        // non-null, so forEach is called directly. Each selected title marks at
                        // most the first entry with equal text.
                        if (!boomerangSelected.isNullOrEmpty()) {
                            boomerangSelected.forEach { sel ->
                                for (item in boomerangList) {
                                    if (sel.title == item.title) {
                                        item.isSelected = true
                                        break
                                    }
                                }
                            }
                        }
                        // Set only in this branch; otherwise boomerangOutcomes keeps whatever
                        // toUploadTagModel gave it.
                        model.boomerangOutcomes = boomerangList
                    }

                    if (FeatureFlags.isCupOutcomesEnabled()) {
                        val cupList = mutableListOf<OutComeModel>()
                        // Each cup entry sets its title, description and image, so none of these
                        // three carry over from the previous model.
                        var outcome = OutcomeLists.appendOutcome(cupList, OutComeModel().copy(title = viewModel.context.getString(StringRes.cup_mastery),
                            desc = viewModel.context.getString(StringRes.cup_mastery_des),
                            image = DrawableRes.ic_cup_mastery))
                        outcome = OutcomeLists.appendOutcome(cupList, outcome.copy(title = viewModel.context.getString(StringRes.cup_safety),
                            desc = viewModel.context.getString(StringRes.cup_safety_des),
                            image = DrawableRes.ic_cup_safety))
                        outcome = OutcomeLists.appendOutcome(cupList, outcome.copy(title = viewModel.context.getString(StringRes.cup_freedom),
                            desc = viewModel.context.getString(StringRes.cup_freedom_des),
                            image = DrawableRes.ic_cup_freedom))
                        outcome = OutcomeLists.appendOutcome(cupList, outcome.copy(title = viewModel.context.getString(StringRes.cup_connection),
                            desc = viewModel.context.getString(StringRes.cup_connection_des),
                            image = DrawableRes.ic_cup_connection))
                        cupList.add(outcome.copy(title = viewModel.context.getString(StringRes.cup_fun),
                            desc = viewModel.context.getString(StringRes.cup_fun_des),
                            image = DrawableRes.ic_cup_fun))

                        // This uses the same title match as the boomerang list. For example, a
                        // selected model whose title equals the cup_safety string marks only the
                        // safety entry.
                        if (!cupSelected.isNullOrEmpty()) {
                            cupSelected.forEach { sel ->
                                for (item in cupList) {
                                    if (sel.title == item.title) {
                                        item.isSelected = true
                                        break
                                    }
                                }
                            }
                        }
                        // Set only when the flag is on; otherwise cupOutcomes keeps the mapped
                        // value.
                        model.cupOutcomes = cupList
                    }
                    // Emitted only after both optional lists are attached, so observers receive
                    // the model in its final form.
                    viewModel.uploadTagState.emit(UiState(data = model))
                } ?: viewModel.uploadTagState.emit(UiState(isLoading = false))
            }
            else -> viewModel.uploadTagState.emit(UiState(errorMessage = result.label))
        }

    }
}
