package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel

/**
 * Emits [request] through the view model's event flow.
 */
suspend fun emitVisitorSignOutEvent(model: VisitorSignOutViewModel, request: BaseRequest) {
    // Targets mutableEvents; emitVisitorSignOutState sends the same request through mutableState
    // instead.
    emitState(model, model.mutableEvents, request)
}
