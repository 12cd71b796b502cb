package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeViewModel
import app.api.BaseRequest
import app.ui.common.emitState

suspend fun PublicModeStateCollector(self: PublicModeViewModel, result: BaseRequest) {
    // Forwards the request result into searchChannel through emitState.
    emitState(self, self.searchChannel, result)
}
