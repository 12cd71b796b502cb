package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.api.BaseRequest
import app.ui.common.collectState

suspend fun PublicModeHomeMessagesCollector(self: PublicModeHomeViewModel, result: BaseRequest) {
    // Forwards the request result into personState through collectState.
    collectState(self, self.personState, result)
}
