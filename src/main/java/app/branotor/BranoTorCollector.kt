package app.branotor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.branotor.list.BranoTorViewModel

class BranoTorCollector(
    private val viewModel: BranoTorViewModel
) {
    /**
     * Forwards every request into listState unchanged; this collector does no filtering of its
     * own.
     */
    suspend operator fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.listState, emitter)
    }
}
