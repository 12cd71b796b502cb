package elterex

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the hazard log submit to the view model's events. */
class SubmitReportSuspend(private val model: ElteRexAddViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.eventFlow as FlowCollector<UiState>, request)
}
