package au.com.dortelio.ui.board.addcard

import android.app.Activity
import app.ui.helper.UiHelper
import au.com.dortelio.R
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.UserModel
import app.api.ObjectRequest
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

// The add-card screen's dialogs, and the view model's staff list and delete request.

/** A successful save tells so and closes the screen with RESULT_OK; a failed one leaves it open. */
fun AddBoardCardActivity.showSuccessDialog(success: Boolean, item: String) {
    if (!success) return
    showMessage(getString(R.string.success) + ": " + item)
    setResult(Activity.RESULT_OK)
    finish()
}

fun AddBoardCardActivity.showYesNoDialog(title: String, message: String, onConfirm: () -> Unit) {
    UiHelper.showDialog(
        this, title, message, getString(R.string.yes), getString(R.string.no),
        { _, _ -> onConfirm() }, null, true
    )
}

/** The board's users, those in [staffList] (by id) selected. */
suspend fun AddCardViewModel.loadStaffForBoard(currentBoard: BoardModel, staffList: ArrayList<UserModel>) {
    val selectedIds = staffList.map { it.id }.toSet()
    staffState.emit(currentBoard.users.map { it.copy().apply { selected = it.id in selectedIds } })
}

/**
 * Deletes the card [cardId] of the list [headerId]; deleteState tells whether it went. The board,
 * the card's details, its note and relevance are what the screen showed; only the ids are sent.
 */
fun AddCardViewModel.handleDeleteCard(
    userId: String, centreId: String, locationId: String, centreAlias: String, cardId: String,
    headerId: String, currentBoard: BoardModel, programDetail: BoardModel?, notice: String,
    relevance: String, originActivity: AddBoardCardActivity
) {
    // The callers pass the centre id as userId and the user id as centreId (oi_2.J and oi_2.Y).
    val body = JsonObject().apply {
        addProperty("CentreId", userId)
        addProperty("UserId", centreId)
        addProperty("Token", locationId)
        addProperty("BoardId", currentBoard.id)
        addProperty("ListId", headerId)
        addProperty("CardId", cardId)
    }
    viewModelScope.launch {
        cardRepository.deleteCard(body).collect { deleteState.emit(it is ObjectRequest) }
    }
}
