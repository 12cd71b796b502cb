package callbacks

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.attendancedetail.AttendanceDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the centre's rooms to the attendance report's UI state. */
class RoomsCollector(private val model: AttendanceDetailViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableUiState as FlowCollector<UiState>, request)
}
