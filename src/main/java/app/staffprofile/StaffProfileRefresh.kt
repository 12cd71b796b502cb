package app.staffprofile

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffprofile.StaffProfileViewModel

/**
 * Hands [request] and the staff profile view model's state to [emitState].
 */
suspend fun staffProfileRefresh(request: BaseRequest, viewModel: StaffProfileViewModel) {
    // Passes uiState here, whereas the related posts variant passes mutableState.
    emitState(viewModel, viewModel.uiState, request)
}
