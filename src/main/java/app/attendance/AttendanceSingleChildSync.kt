/*
 * Sends a check-in or check-out request for a single child, in the same order as
 * AttendanceCheckSync: it emits loading on roomsChannel, builds the body, wraps it under "checkin"
 * or "checkout", runs it, and emits the result on roomsChannel.
 */
package app.attendance

import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import com.google.gson.JsonObject
import app.ui.common.emitState
import media.CheckInRequest
import media.CheckOutRequest
import app.media2.MediaWrapper
import app.api.createRequest
import state.UiState

class AttendanceSingleChildSync(private val viewModel: AttendancesViewModel, private val staffId: String, private val token: String, private val parentId: String, private val isSignOut: Boolean, private val childId: String, private val roomId: String) {
    suspend operator fun invoke() {
        with(viewModel) {
            // 1. Emit loading
            roomsChannel.emit(UiState(isLoading = true))

            // 2. Chuẩn bị Request
            val json = attendanceRepository.createRequest().apply {
                addProperty("Token", token)
                addProperty("StaffId", staffId)
                addProperty("ChildId", childId)
                addProperty("RoomId", roomId)
                val signInOutKey = if (isSignOut) "SignOutParent" else "SignInParent"
                addProperty(signInOutKey, parentId)
            }
            
            val wrapper = JsonObject()
            // The flag reads the other way round from isCheckIn in AttendanceCheckSync: true
            // selects SignOutParent, the "checkout" key and CheckOutRequest.
            val jsonKey = if (isSignOut) "checkout" else "checkin"
            wrapper.add(jsonKey, json)
            
            // 3. Thực thi request và phát kết quả
            val api = attendanceRepository.apiService as MediaWrapper
            val result = if (isSignOut) {
                api.execute(CheckOutRequest(api, wrapper, null))
            } else {
                api.execute(CheckInRequest(api, wrapper, null))
            }
            emitState(roomsChannel, result)
        }
    }
}
