package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.VisitorSignOutViewModel

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitVisitorSignOutState(model: VisitorSignOutViewModel, request: BaseRequest) {
    // Targets mutableState; emitVisitorSignOutEvent sends the same request through mutableEvents
    // instead.
    emitState(model, model.mutableStatus, request)
}
