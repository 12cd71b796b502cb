package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.api.BaseRequest
import app.ui.common.collectState

suspend fun PublicModeHomeUpdatesCollector(self: PublicModeHomeViewModel, result: BaseRequest) {
    // Forwards the request result into errorChannel through collectState.
    collectState(self, self.errorChannel, result)
}
