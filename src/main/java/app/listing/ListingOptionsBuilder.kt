/*
 * Builds the ordered menu of listing options for the listing screen and publishes it through
 * listingChannel. It first emits a loading UiState(true), then appends ListingMenuItem entries in
 * a fixed order. Some entries are added every time, and others depend on stored preferences,
 * FeatureFlags, the showWellBeing argument or checkInType. It then emits one UiState carrying the
 * finished list. ListingUserLoadJob wraps the builder as a suspend function taking a
 * CoroutineScope, so it can run as a coroutine body. Preferences are re-read from
 * AppPreferences.preferences at each check, and when that object is null every boolean falls back
 * to false.
 */
package app.listing

import app.convert.AppPreferences
import app.features.FeatureFlags
import app.res.DrawableRes
import app.res.StringRes
import state.UiState
import au.com.dortelio.ui.report.listing.ListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun ListingViewModel.ListingOptionsBuilder(
    showWellBeing: Boolean,
    checkInType: String?
) {
    // The loading state goes out before any preference is read, so collectors see loading first
    // and then the data state emitted at the end.
    listingChannel.emit(UiState(true))

    // Menu order is insertion order, so moving an add call moves that option on screen.
    val items = ArrayList<ListingMenuItem>()

    // A null preferences object or a missing key yields "", which matches no branch. The
    // time-sheet item is added only for the exact, case-sensitive value "admin".
    when (AppPreferences.preferences?.getString("pref_staff_type", "") ?: "") {
        "admin" ->
            items.add(
                ListingMenuItem(
                    DrawableRes.ic_listing_staft_time_sheet,
                    StringRes.staff_time_sheets
                )
            )
    }

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_msg,
            StringRes.staff_message_board
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_diary,
            StringRes.staff_communication_diary,
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_trello_board,
            StringRes.trello_board,
        )
    )

    // Both branches add the same centre and staff check-in items. Without showWellBeing, both are
    // also suppressed when PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN is true. For example,
    // showWellBeing=false, that preference true and checkInType "signin" adds neither item.
    if (showWellBeing) {
        // Centre check-in is hidden only when strict centre check-in is set to true; a missing key
        // defaults to false, so the item shows.
        if ((AppPreferences.preferences?.getBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false) ?: false).not()) {
            items.add(
                ListingMenuItem(
                    DrawableRes.ic_listing_check_in,
                    StringRes.centre_check_in
                )
            )
        }

        // This is an exact string comparison: a null checkInType, or any other spelling such as
        // "Signin", adds no staff check-in item.
        if ((checkInType == "centre checkin")
            || (checkInType == "signin")
        ) {
            items.add(
                ListingMenuItem(
                    DrawableRes.ic_listing_room,
                    StringRes.staff_check_in
                )
            )
        }
    } else {
        // This flag is only consulted on the non-wellbeing path; with showWellBeing true it has no
        // effect.
        if ((AppPreferences.preferences
                ?.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false) ?: false)
                .not()
        ) {
            if ((AppPreferences.preferences?.getBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false) ?: false).not()) {
                items.add(
                    ListingMenuItem(
                        DrawableRes.ic_listing_check_in,
                        StringRes.centre_check_in
                    )
                )
            }

            if ((checkInType == "centre checkin")
                || (checkInType == "signin")
            ) {
                items.add(
                    ListingMenuItem(
                        DrawableRes.ic_listing_room,
                        StringRes.staff_check_in
                    )
                )
            }
        }
    }

    // The checklist item is added unconditionally; the entries after it mix opt-in flags (shown
    // only when true) with HIDE/DONT_SHOW flags (shown unless true).
    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_check_list,
            StringRes.check_list
        )
    )

    // Opt-in: a missing key reads as false, so attendance stays off by default.
    if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_ATTENDANCE_ON_TASKS", false) ?: false) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_attend,
                DrawableRes.ic_listing_report,
                StringRes.title_attendance
            )
        )
    }

    // Opt-out: daily info appears unless the hide flag is explicitly true.
    if ((AppPreferences.preferences?.getBoolean("PREF_CONFIG_HIDE_DAILY_INFO", false) ?: false).not()) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_info,
                DrawableRes.ic_listing_report,
                StringRes.daily_info
            )
        )
    }

    if ((AppPreferences.preferences?.getBoolean("PREF_CONFIG_DONT_SHOW_SLEEP", false) ?: false).not()) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_sleep,
                DrawableRes.ic_listing_report,
                StringRes.sleep_check
            )
        )
    }

    // This is the only entry built with three drawables.
    if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_BOTTLE_FEATURE", false) ?: false) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_bottle,
                DrawableRes.ic_listing_report,
                DrawableRes.ic_listing_bottle_receipt,
                StringRes.title_bottle
            )
        )
    }

    if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_NAPPY_CHANGE_FEATURE", false) ?: false) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_nappy,
                DrawableRes.ic_listing_report,
                StringRes.nappy_changes
            )
        )
    }

    if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_SUNSCREEN_REPORT", false) ?: false) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_sunscreen,
                DrawableRes.ic_listing_report,
                StringRes.sunscreen_application,
            )
        )
    }

    // Opt-out like daily info and sleep: temperature checks show when the key is absent.
    if ((AppPreferences.preferences?.getBoolean("PREF_CONFIG_HIDE_TEMPERATURE", false) ?: false).not()) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_thermometer,
                DrawableRes.ic_listing_report,
                StringRes.temperature_checks,
            )
        )
    }

    // The entries from here to the staff directory are fixed, apart from medication, forms and
    // swap shop.
    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_dietary,
            StringRes.title_allergies
        )
    )

    if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_CURRICULUM_PROGRAM_FEATURE", false) ?: false) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_curriculum,
                StringRes.curriculum_program
            )
        )
    }

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_roster,
            StringRes.view_centre_roster
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_qip,
            StringRes.view_centre_qip
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_feedback,
            StringRes.staff_reflections
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_staff_document,
            StringRes.staff_document
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_meeting,
            StringRes.staff_meeting_minutes
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_check_list,
            StringRes.evacuation_checklist
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_incident,
            StringRes.injury_reports
        )
    )

    // Medication and forms are gated by FeatureFlags rather than stored preferences.
    if (FeatureFlags.isMedicationReportEnabled()) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_menu_medication,
                StringRes.medication_reports
            )
        )
    }

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_hazard,
            StringRes.hazard_maintain
        )
    )

    if (FeatureFlags.isFormBuilderEnabled()) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_form,
                StringRes.forms
            )
        )
    }

    if (AppPreferences.preferences?.getBoolean("PREF_CONFIG_SWAPSHOP", false) ?: false) {
        items.add(
            ListingMenuItem(
                DrawableRes.ic_listing_market,
                StringRes.swap_shop
            )
        )
    }

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_schooling,
            StringRes.schooling_online
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_listing_library,
            StringRes.book_library
        )
    )

    items.add(
        ListingMenuItem(
            DrawableRes.ic_staff_directory,
            StringRes.staff_directory
        )
    )

    // The list is emitted once, after every add, so collectors never see a partly built menu.
    listingChannel.emit(
        UiState(
            data = items
        )
    )
}

/**
 * The coroutine ListingEventHandler launches once the signed-in user is known: it builds the
 * listing options for that user.
 */
class ListingUserLoadJob(
    private val viewModel: ListingViewModel,
    private val showWellBeing: Boolean,
    private val checkInType: String?,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to ListingOptionsBuilder in the caller's coroutine; both of its emits happen
     * inside this call.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ListingOptionsBuilder(showWellBeing, checkInType)
    }
}
