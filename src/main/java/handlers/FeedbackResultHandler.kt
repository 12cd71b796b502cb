package handlers

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.postfeedback.add.AddPostFeedbackViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the feedback submit to the view model's feedbacks. */
class FeedbackResultHandler(private val model: AddPostFeedbackViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableFeedbacks as FlowCollector<UiState>, request)
}
