package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.VisitorSignInViewModel

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitVisitorSignInState(model: VisitorSignInViewModel, request: BaseRequest) {
    // Targets the mutableState flow of VisitorSignInViewModel with the given request.
    emitState(model, model.mutableState, request)
}
