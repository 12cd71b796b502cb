package obtetor

import app.api.BaseRequest
import au.com.dortelio.ui.obtetor.ObteTorViewModel
import app.ui.common.StateViewModel

class ObteTorStatusCollector(
    private val viewModel: ObteTorViewModel
) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(response: BaseRequest) {
        // Load responses go to submitFlow, so they stay separate from update results.
        StateViewModel.emitState(viewModel, viewModel.submitFlow, response)
    }
}
