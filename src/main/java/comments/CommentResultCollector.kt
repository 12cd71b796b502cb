package comments

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.view.messageview.MessageViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the new comment to the message view model's comments. */
class CommentResultCollector(private val model: MessageViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableComments, request)
}
