package app.publicmode

import au.com.dortelio.ui.publicmode.VisitorSignInViewModel
import app.api.BaseRequest
import app.ui.common.emitState

suspend fun VisitorSignInStateCollector(self: VisitorSignInViewModel, result: BaseRequest) {
    // Forwards the request result into mutableEvents through emitState.
    emitState(self, self.mutableEvents, result)
}
