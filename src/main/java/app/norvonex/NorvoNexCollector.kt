package app.norvonex

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.norvonex.ResponsiveViewModel

class NorvoNexCollector(
    private val viewModel: ResponsiveViewModel
) {
    suspend operator fun invoke(emitter: BaseRequest) {
        // Every request goes straight into uvState unchanged, whatever its payload.
        viewModel.emitState(viewModel.uvState, emitter)
    }
}
