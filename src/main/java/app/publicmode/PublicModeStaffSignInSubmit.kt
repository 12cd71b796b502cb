/*
 * Sends a staff PIN sign-in. It emits a first state on mutablePinEvent, then builds a JSON body
 * from the pin, values from oi_2 and an optional room. It calls the API through the view model's
 * data source and emits the response on the same flow.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.media2.MediaWrapper as RepositoryCaller
import app.media2.SendJsonCall
import state.UiState
import app.ui.common.emitState
import com.google.android.gms.internal.ads.oi_2
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

//region Staff signing
suspend fun PublicModeStaffSignInSubmit(publicModeHomeViewModel: PublicModeHomeViewModel, pin: String, roomId: String, room: String?) {

    publicModeHomeViewModel.mutablePinEvent.emit(UiState(true))

    val id = oi_2.Y()
    val token = oi_2.W()
    val centreId = oi_2.J()
    val staff = JsonObject().apply {
        addProperty("Id", id)
        addProperty("Token", token)
        addProperty("Pin", pin)
        addProperty("CentreId", centreId)
        // Room details are only sent when a room was chosen
        if (!room.isNullOrEmpty()) {
            addProperty("Room", room)
            // RoomId is only sent together with Room, so a non-empty roomId is dropped when room
            // is null or empty.
            addProperty("RoomId", roomId)
        }
    }
    // The body shape is {"staff":{"Id","Token","Pin","CentreId"[,"Room","RoomId"]}}.
    val body = JsonObject().apply {
        add("staff", staff)
    }

    val caller = publicModeHomeViewModel.apiContext.dataSource as RepositoryCaller
    val response = caller.callApi(SendJsonCall(caller, body, null))
    emitState(publicModeHomeViewModel, publicModeHomeViewModel.mutablePinEvent, response)
}
//endregion

/** Sends the staff sign in in the scope it is launched in. */
class PublicModeStaffSignInSubmit(
    private val model: PublicModeHomeViewModel, private val pin: String, private val roomId: String,
    private val room: String?, continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    /**
     * Runs with the values given to the constructor, so each instance always sends the same
     * sign-in.
     */
    override suspend fun invoke(scope: CoroutineScope) = PublicModeStaffSignInSubmit(model, pin, roomId, room)
}
