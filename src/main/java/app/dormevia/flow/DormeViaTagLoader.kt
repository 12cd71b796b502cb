/*
 * Builds the list of tag category labels from shared preference switches and plan checks, and
 * emits it once on tagFlow with no loading state. Entries are appended in a fixed order, so the
 * emitted order follows the checks below. Some categories need only a preference, while others
 * pass an access check. That check grants entry to premium or premium-plus plans and otherwise
 * reads a separate feature preference. MTOP and kindergarten outcomes need both an enabling
 * preference and that access check.
 */
package app.dormevia.flow

import au.com.dortelio.ui.dormevia.DormeViaViewModel
import app.features.FeatureFlags
import app.convert.AppPreferences
import res.StringRes
import state.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * onlyCustomOutcome removes only the principles and milestones entries. Every other entry ignores
 * it.
 */
internal suspend fun DormeViaViewModel.DormeViaTagLoader(onlyCustomOutcome: Boolean) {
    val predefinedOutcome = mutableListOf<String>()

    // Null shared preferences count as off, because the null-safe result is compared with true.
    if (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_UPLOAD_TAG_LEARNING_OUTCOME", false) == true) {
        predefinedOutcome.add(resources.getString(StringRes.tagging_learning))
    }

    if (!onlyCustomOutcome) {
        // A non-premium plan falls back to the feature preference, which defaults to false,
        // including when preferences are null.
        val hasAccess = if (!FeatureFlags.isPremium() && !FeatureFlags.isPremiumPlus()) {
            AppPreferences.sharedPreferences?.getBoolean(
                "PREF_CONFIG_FEATURE_PRINCIPLES_PRACTICE", false
            ) ?: false
        } else true

        if (hasAccess) {
            predefinedOutcome.add(resources.getString(StringRes.tagging_principles))
        }
    }

    if (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_UPLOAD_TAG_NQS", false) == true) {
        predefinedOutcome.add(resources.getString(StringRes.tagging_nqs))
    }

    // Theorists have no enabling preference, only the access check, and are listed even when
    // onlyCustomOutcome is true.
    val theoristsAccess = if (!FeatureFlags.isPremium() && !FeatureFlags.isPremiumPlus()) {
        AppPreferences.sharedPreferences?.getBoolean(
            "PREF_CONFIG_FEATURE_THEORISTS", false
        ) ?: false
    } else true

    if (theoristsAccess) {
        predefinedOutcome.add(resources.getString(StringRes.tagging_theorists))
    }

    if (!onlyCustomOutcome) {
        val milestonesAccess = if (!FeatureFlags.isPremium() && !FeatureFlags.isPremiumPlus()) {
            AppPreferences.sharedPreferences?.getBoolean(
                "PREF_CONFIG_FEATURE_DEV_MILESTONES", false
            ) ?: false
        } else true

        if (milestonesAccess) {
            predefinedOutcome.add(resources.getString(StringRes.tagging_milestones))
        }
    }

    // For example, with this preference on, a non-premium plan lacking PREF_CONFIG_FEATURE_MTOP
    // gets no MTOP entry, while a premium plan does.
    if (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_MTOP_OUTCOME", false) == true) {
        val mtopAccess = if (!FeatureFlags.isPremium() && !FeatureFlags.isPremiumPlus()) {
            AppPreferences.sharedPreferences?.getBoolean(
                "PREF_CONFIG_FEATURE_MTOP", false
            ) ?: false
        } else true

        if (mtopAccess) {
            predefinedOutcome.add(resources.getString(StringRes.mtop_outcomes))
        }
    }

    if (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_QLD_KINDERGARTEN_OUTCOME", false) == true) {
        val kindergartenAccess = if (!FeatureFlags.isPremium() && !FeatureFlags.isPremiumPlus()) {
            AppPreferences.sharedPreferences?.getBoolean(
                "PREF_CONFIG_FEATURE_KINDY_OUTCOMES", false
            ) ?: false
        } else true

        if (kindergartenAccess) {
            predefinedOutcome.add(resources.getString(StringRes.qld_kindergarten_outcome))
        }
    }

    if (AppPreferences.sharedPreferences?.getBoolean("PREF_CONFIG_UPLOAD_TAG_ABORIGINAL_WAY", false) == true) {
        predefinedOutcome.add(resources.getString(StringRes.boomerang_title))
    }

    // This entry depends only on the feature flag, not on any preference.
    if (FeatureFlags.isPhoenixCupEnabled()) {
        predefinedOutcome.add(resources.getString(StringRes.phoenix_cups))
    }

    val finalOutcome: List<String> = predefinedOutcome
    // If every check fails, an empty list is emitted rather than an error.
    tagFlow.emit(UiState(data = finalOutcome))
}

/**
 * The coroutine DormeViaObserver launches in the view model's scope: it runs the function above.
 */
class DormeViaTagLoader(
    private val viewModel: DormeViaViewModel,
    private val onlyCustomOutcome: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.DormeViaTagLoader(onlyCustomOutcome)
    }
}
