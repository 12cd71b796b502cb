/*
 * Builds the tile list for the public mode home screen and publishes it through the view model's
 * list state. It first sets a loading state, then emits the finished list via emitState. Which
 * entries appear depends on whether a wait list URL is configured and on the isStaff and
 * careViewParentPublicView flags. PublicModeListLoader runs this builder as a coroutine block.
 */
package app.publicmode

import app.api.ObjectRequest
import app.convert.AppPreferences
import app.ui.common.emitState
import au.com.dortelio.domain.model.PublicModeListModel
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import au.com.dortelio.R
import state.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun loadPublicModeList(
    model: PublicModeHomeViewModel,
    isStaff: Boolean,
    careViewParentPublicView: Boolean
) {

    val liveData = model.mutableListState
    liveData.value = UiState(isLoading = true)

    val items = arrayListOf(
        PublicModeListModel(
            drawableRes = R.drawable.ic_visitor_sign_in,
            title = R.string.attendance_visitor_sign_in
        ),
        PublicModeListModel(
            drawableRes = R.drawable.ic_visitor_sign_out,
            title = R.string.attendance_visitor_sign_out
        ),
        PublicModeListModel(
            drawableRes = R.drawable.ic_curriculum_program,
            title = R.string.curriculum_program
        ),
        PublicModeListModel(
            drawableRes = R.drawable.ic_public_mode_document,
            title = R.string.documents
        ),
        PublicModeListModel(
            drawableRes = R.drawable.ic_centre_qip,
            title = R.string.centre_qip
        )
    )

    // Room check-in is placed after the last entry, which depends on the wait list entry
    var roomCheckInIndex: Int
    // An empty or absent URL leaves out the wait list tile. The base list then has five entries,
    // so room check-in starts at index 5, right after the last entry; with the URL there are six
    // entries and the index is 6.
    val waitListUrl: String? = AppPreferences.sharedPreferences?.getString("PREF_CONFIG_FEATURE_WAIT_LIST_URL", "")
    if (waitListUrl.orEmpty().isNotEmpty()) {
        items += PublicModeListModel(
            drawableRes = R.drawable.ic_add_child_to_waitlist,
            title = R.string.add_child_to_waitlist
        )
        roomCheckInIndex = 6
    } else {
        roomCheckInIndex = 5
    }

    // Worked example without a wait list: five entries, plus centre in/out at 1 and responsible
    // person at 5, give seven. Room check-in then goes at 5+2=7, the end of the list. With a wait
    // list the same steps give 6+2=8, also the end.
    if (isStaff || !careViewParentPublicView) {
        items.add(
            1,
            PublicModeListModel(
                drawableRes = R.drawable.ic_centre_in_out,
                title = if (isStaff) R.string.staff_centre_in_out else R.string.centre_in_out
            )
        )

        items.add(
            5,
            PublicModeListModel(
                drawableRes = R.drawable.ic_responsible_person,
                title = R.string.responsible_person
            )
        )

        roomCheckInIndex += 2
        items.add(
            roomCheckInIndex,
            PublicModeListModel(
                drawableRes = R.drawable.ic_room_check_in,
                title = R.string.room_check_in
            )
        )
    }

    // Pads the list to an even count with a default item. For example, five entries become six,
    // and nine become ten.
    if (items.size % 2 != 0) {
        items.add(PublicModeListModel())
    }

    emitState(
        model = model,
        state = liveData,
        event = ObjectRequest(items)
    )
}

/** Builds the public mode list in the scope it is launched in. */
class PublicModeListLoader(
    private val model: PublicModeHomeViewModel, private val isStaff: Boolean,
    private val careViewParentPublicView: Boolean, continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadPublicModeList(model, isStaff, careViewParentPublicView)
}
