package comments

import app.api.BaseRequest
import app.message.MessageSyncCollector
import au.com.dortelio.ui.view.messageview.MessageViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the new comment to the message view model's comments (MessageSyncCollector). */
class CommentResultCollector(private val model: MessageViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = MessageSyncCollector(model).collect(request)
}
