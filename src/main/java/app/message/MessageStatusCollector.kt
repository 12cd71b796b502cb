package app.message

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.view.messageview.MessageViewModel

class MessageStatusCollector(private val viewModel: MessageViewModel) {

    /**
     * Targets mutableMessages, the flow MessageSender marks as loading before sending.
     */
    suspend fun collect(data: BaseRequest) {
        emitState(viewModel, viewModel.mutableMessages, data)
    }

    /** The form MessageSender's flow of Any? hands each result to. */
    suspend fun collect(data: Any?) = collect(data as BaseRequest)
}
