package app.relatedposts

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.relatedposts.RelatedPostViewModel

/**
 * Hands [request] and the related post view model's state to [emitState].
 */
suspend fun relatedPostsRefresh(request: BaseRequest, viewModel: RelatedPostViewModel) {
    // Passes mutableState here, whereas the staff profile variant passes uiState.
    emitState(viewModel, viewModel.mutableState, request)
}
