package messaging

import app.message.MessageSender
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.view.messageview.MessageViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Likes the message, or takes the like back, through MessageSender; the request's states go to
// the view model's mutableMessages.
class LikeMessageTask(
    private val viewModel: MessageViewModel, private val message: MessageModel, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MessageSender(viewModel, message).send()
    }
}
