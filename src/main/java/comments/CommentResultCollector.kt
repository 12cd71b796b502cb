package comments

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the new comment to the message board's comments. */
class CommentResultCollector(private val model: MessageListViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.commentsFlow as FlowCollector<UiState>, request)
}
