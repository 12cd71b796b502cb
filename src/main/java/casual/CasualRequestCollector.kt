package casual

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.casualdetail.CasualDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the casual day request to the view model's events. */
class CasualRequestCollector(private val model: CasualDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model._eventChannel as FlowCollector<UiState>, request)
}
