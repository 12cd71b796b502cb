package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel

/**
 * Emits [request] through the view model's success flow.
 */
suspend fun emitPublicModeHomeSuccess(model: PublicModeHomeViewModel, request: BaseRequest) {
    // Targets successChannel; emitPublicModeHomeStatus sends the same request through statusState
    // instead.
    emitState(model, model.successChannel, request)
}
