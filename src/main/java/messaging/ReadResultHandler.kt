package messaging

import app.api.BaseRequest
import app.message.MessageListCollector
import au.com.dortelio.ui.view.messageview.MessageViewModel
import kotlin.coroutines.Continuation

// The mark-as-read request's states, to the view model's mutableSendState (MessageListCollector).
class ReadResultHandler(private val viewModel: MessageViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = MessageListCollector(viewModel).collect(request)
}
