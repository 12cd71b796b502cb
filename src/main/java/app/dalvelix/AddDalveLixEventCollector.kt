package app.dalvelix

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel
import kotlin.coroutines.Continuation

suspend fun addDalveLixEventCollector(viewModel: AddDalveLixViewModel, state: BaseRequest) {
    viewModel.apply {
        // Results go to mutableEvents; the status collector uses mutableUiState instead.
        emitState(viewModel.mutableEvents, state)
    }
}

/**
 * The collector AddDalveLixActivity hands to onEach: each emitted value goes to the function above.
 */
class AddDalveLixEventCollector(
    private val viewModel: AddDalveLixViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        addDalveLixEventCollector(viewModel, value)
    }
}
