/*
 * Hands each BaseRequest it is invoked with to emitState, targeting the MessageListViewModel's
 * messagesFlow, as the unread loader also does.
 */
package app.messageboard

import app.api.BaseRequest
import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import app.ui.common.emitState

class MessageBoardPinnedLoader(
    private val viewModel: MessageListViewModel
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        emitState(viewModel, viewModel.messagesFlow, request)
    }
}
