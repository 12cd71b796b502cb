/*
 * Builds and sends the add-board request for one board id, title and staff list. Values from oi_2
 * and the title go into a board object, the staff become a StaffNames array, and the whole is
 * wrapped under a board key. Whether boardId is empty picks the API call and the view model flow
 * that gets the result, and a loading UiState goes to mutableSaveEvent first in both cases.
 */
package app.addboard

import app.media2.AddBoardApiCall
import app.media2.BoardSaveApiCall
import app.ui.common.emitState
import state.UiState
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.addboard.AddBoardViewModel
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class AddBoardSubmitCoroutine(
    private val boardId: String,
    private val title: String,
    private val staffs: List<UserModel>,
    private val viewModel: AddBoardViewModel,
    continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = oi_2.Y()
        val centreId = oi_2.J()
        val token = oi_2.W()
        val centre = oi_2.K()
        val jsonBoard = JsonObject().apply {
            addProperty("CentreId", centreId)
            addProperty("Centre", centre)
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("Title", title)
        }

        val jsonArrayStaff = JsonArray()
        // Each staff member becomes one object with staffid and staff, and an empty list yields an
        // empty StaffNames array.
        for (i in staffs.indices) {
            val jsonObject = JsonObject().apply {
                val user = staffs[i]
                addProperty("staffid", user.id)
                addProperty("staff", user.name)
            }
            jsonArrayStaff.add(jsonObject)
        }
        jsonBoard.add("StaffNames", jsonArrayStaff)
        // BoardId is sent only for a non-empty id, which is also the case that takes the else
        // branch below.
        if (boardId.isNotEmpty())
            jsonBoard.addProperty("BoardId", boardId)
        val jsonObject = JsonObject()
        jsonObject.add("board", jsonBoard)
        // An empty boardId goes through BoardSaveApiCall and its result goes to
        // mutableDismissEvent. A boardId of "42" goes through AddBoardApiCall instead, and its
        // result goes to mutableSaveEvent.
        if (boardId.isEmpty()) {
            viewModel.mutableSaveEvent.emit(UiState(isLoading = true))
            val repository = viewModel.mediaWrapper.repository
            val state = repository.execute(BoardSaveApiCall(repository, jsonObject))
            viewModel.emitState(viewModel.mutableDismissEvent, state)
        } else {
            viewModel.mutableSaveEvent.emit(UiState(isLoading = true))
            val repository = viewModel.mediaWrapper.repository
            val state = repository.execute(AddBoardApiCall(repository, jsonObject))
            viewModel.emitState(viewModel.mutableSaveEvent, state)
        }
    }
}
