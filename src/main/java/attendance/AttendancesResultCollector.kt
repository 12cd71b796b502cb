package attendance

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.attendances.AttendancesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the children's attendance request to the view model's screen state. */
class AttendancesResultCollector(private val model: AttendancesViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) =
        emitState(model, model.uiState as FlowCollector<UiState>, request)
}
