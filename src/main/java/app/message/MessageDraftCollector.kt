/*
 * Relays each BaseRequest result to emitState, along with the message view model and its
 * mutableDeleteState.
 */
package app.message

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.view.messageview.MessageViewModel

class MessageDraftCollector(private val viewModel: MessageViewModel) {

    suspend fun collect(data: BaseRequest) {
        emitState(viewModel, viewModel.mutableDeleteState, data)
    }
}
