/*
 * Sends one check-in or check-out request for a group of children in a room, as a callable that
 * takes a coroutine scope the body never uses. It emits a loading state on the view model's
 * roomsChannel, builds a JSON body, wraps it under a direction key, runs it through the
 * repository's API service, and passes the result to emitState on the same roomsChannel.
 */
package app.attendance

import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.ui.common.emitState
import media.CheckInRequest
import media.CheckOutRequest
import app.media2.MediaWrapper
import state.UiState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AttendanceCheckSync(private val viewModel: AttendancesViewModel, private val staffId: String, private val token: String, private val parentId: String, private val reports: List<ReportModel>?, private val room: RoomModel, private val isCheckIn: Boolean, continuation: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // 1. Emit loading
            roomsChannel.emit(UiState(isLoading = true))
            
            // 2. Chuẩn bị Request
            val json = JsonObject()
            json.addProperty("ChildId", "")
            json.addProperty("RoomId", room.id)
            json.addProperty("StaffId", staffId)
            json.addProperty("Token", token)
            val ids = arrayListOf<String>()
            // A null reports list sends ChildrenIds as an empty JSON array, while reports with
            // childIds a and b send ["a","b"].
            reports?.forEach { ids.add(it.childId) }
            json.add("ChildrenIds", Gson().toJsonTree(ids))
            val wrapper = JsonObject()
            val jsonKey: String
            // isCheckIn picks both the parent field and the wrapper key, giving for example
            // {"checkin": {..., "SignInParent": parentId}}.
            if (isCheckIn) {
                json.addProperty("SignInParent", parentId)
                jsonKey = "checkin"
            } else {
                json.addProperty("SignOutParent", parentId)
                jsonKey = "checkout"
            }
            wrapper.add(jsonKey, json)
            
            // 3. Thực thi request và phát kết quả
            val api = attendanceRepository.apiService as MediaWrapper
            val result = if (isCheckIn) {
                api.execute(CheckInRequest(api, wrapper, null))
            } else {
                api.execute(CheckOutRequest(api, wrapper, null))
            }
            emitState(roomsChannel, result)
        }
    }
}
