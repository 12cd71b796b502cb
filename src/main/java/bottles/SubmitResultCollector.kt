package bottles

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.bottles.BottlesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the bottle-record submit to the view model's events (the submit events). */
class SubmitResultCollector(private val model: BottlesViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.events as FlowCollector<UiState>, request)
}
