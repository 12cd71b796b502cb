package app.staffprofile

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffprofile.StaffProfileViewModel
import kotlin.coroutines.Continuation

/**
 * Hands [request] and the staff profile view model's state to [emitState].
 */
suspend fun staffProfileRefresh(request: BaseRequest, viewModel: StaffProfileViewModel) {
    // Passes uiState here, whereas the related posts variant passes mutableState.
    emitState(viewModel, viewModel.uiState, request)
}

/** Hands each request of the flow it collects to staffProfileRefresh. */
class StaffProfileRefresh(private val model: StaffProfileViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = staffProfileRefresh(request, model)
}
