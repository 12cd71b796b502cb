package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.api.BaseRequest
import app.ui.common.emitState

suspend fun PublicModeHomeMessagesCollector(self: PublicModeHomeViewModel, result: BaseRequest) {
    // Forwards the request result into personState through emitState.
    emitState(self, self.mutableUploadState, result)
}
