package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel
import app.api.BaseRequest
import app.ui.common.emitState

suspend fun PublicModeHomeStatusCollector2(self: PublicModeHomeViewModel, result: BaseRequest) {
    // Forwards the request result into toastChannel through emitState.
    emitState(self, self.mutableSignInEvent, result)
}
