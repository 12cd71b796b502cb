package app.branotor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.branotor.list.BranoTorViewModel
import kotlin.coroutines.Continuation

class BranoTorCollector(
    private val viewModel: BranoTorViewModel, continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    /**
     * Forwards every request into mutableUiState unchanged; this collector does no filtering of its
     * own.
     */
    override suspend operator fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.mutableUiState, emitter)
    }
}
