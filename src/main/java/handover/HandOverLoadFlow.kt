package handover

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.handover.HandOverViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the day's handover load to the view model's UI state. */
class HandOverLoadFlow(private val model: HandOverViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.stateFlow as FlowCollector<UiState>, request)
}
