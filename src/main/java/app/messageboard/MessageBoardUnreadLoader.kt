/*
 * Hands each BaseRequest to emitState with the MessageListViewModel's messagesFlow, so pinned and
 * unread requests share one target flow.
 */
package app.messageboard

import app.api.BaseRequest
import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import app.ui.common.emitState

class MessageBoardUnreadLoader(
    private val viewModel: MessageListViewModel
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        emitState(viewModel, viewModel.messagesFlow, request)
    }
}
