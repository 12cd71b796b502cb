package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.api.BaseRequest
import app.ui.common.emitState

suspend fun PublicModeHomeUpdatesCollector(self: PublicModeHomeViewModel, result: BaseRequest) {
    // Forwards the request result into errorChannel through emitState.
    emitState(self, self.errorChannel, result)
}
