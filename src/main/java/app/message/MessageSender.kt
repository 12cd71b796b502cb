/*
 * Sends one message by emitting a loading UiState, building a SendMessageRequest from three ids
 * and the message, and collecting the resulting ActionDispatcher flow in viewModelScope, with each
 * item going to MessageStatusCollector.
 */
package app.message

import app.dispatch.ActionDispatcher
import state.UiState
import app.sync.SendMessageRequest
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.ui.view.messageview.MessageViewModel
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.viewModelScope

class MessageSender(private val viewModel: MessageViewModel, private val message: MessageModel) {

    /**
     * The loading state is emitted before the request starts, and send returns the Job from
     * launchIn.
     */
    suspend fun send() = viewModel.mutableMessages.emit(UiState(isLoading = true)).run {

        val userId = oi_2.J()

        val centreId = oi_2.Y()

        val groupId = oi_2.W()

        // flowOn moves the upstream request work onto Dispatchers.IO, and launchIn ties collection
        // to viewModelScope, so it is cancelled with the view model.
        ActionDispatcher(
            SendMessageRequest(
                viewModel.messageRepository,
                userId,
                centreId,
                groupId,
                message
            )
        ).flowOn(Dispatchers.IO).onEach(
            MessageStatusCollector(viewModel)::collect
        ).launchIn(viewModel.viewModelScope)
    }
}
