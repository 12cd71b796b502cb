package app.relatedposts

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.relatedposts.RelatedPostViewModel
import kotlin.coroutines.Continuation

/**
 * Hands [request] and the related post view model's state to [emitState].
 */
suspend fun relatedPostsRefresh(request: BaseRequest, viewModel: RelatedPostViewModel) {
    // Passes mutableState here, whereas the staff profile variant passes uiState.
    emitState(viewModel, viewModel.mutableState, request)
}

/** Hands each request of the flow it collects to relatedPostsRefresh. */
class RelatedPostsRefresh(private val model: RelatedPostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = relatedPostsRefresh(request, model)
}
