package app.publicmode

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel

/**
 * Emits [request] through the view model's status flow.
 */
suspend fun emitPublicModeHomeStatus(model: PublicModeHomeViewModel, request: BaseRequest) {
    // Targets statusState; emitPublicModeHomeSuccess sends the same request through successChannel
    // instead.
    emitState(model, model.statusState, request)
}
