package callbacks

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the room's week report to the view model's attendance state. */
class AttendanceReportCollector(private val model: AttendanceDetailViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableAttendance as FlowCollector<UiState>, request)
}
