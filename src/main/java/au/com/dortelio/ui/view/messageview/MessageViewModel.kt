/*
 * Holds five MutableSharedFlow streams of UiState and runs each action in viewModelScope, so work
 * in flight stops when the view model is cleared. Pin results are handed to a
 * MessageItemCollector. Deletes run on the IO dispatcher, and each value they emit goes to a
 * MessageDraftCollector built for this view model.
 */
package au.com.dortelio.ui.view.messageview

import androidx.lifecycle.viewModelScope
import app.api.ApiContext
import app.api.BaseRequest
import app.message.MessageDraftCollector
import app.message.MessageItemCollector
import app.sync.CommunityService
import app.sync.NotificationService
import app.sync.PostDetailRequestFactory
import app.sync.deleteMessageSuspend
import app.ui.common.StateViewModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.MessageModel
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import state.UiState

/**
 * Actions on one message of the board (like, read, pin, comment, delete). Each kind of result goes
 * out on a flow of its own, which MessageListActivity observes.
 */
class MessageViewModel(
    @JvmField val repository: PostDetailRequestFactory,
    @JvmField val notificationService: NotificationService,
    communityService: CommunityService
) : StateViewModel() {
    /**
     * Read once from the factory at construction.
     */
    @JvmField val messageRepository: ApiContext = repository.repository
    @JvmField val messageUseCase = MessageUseCase(communityService)
    /**
     * Created with no replay and no buffer. A state emitted while nothing collects is dropped, and
     * emit waits for every current collector to take it.
     */
    @JvmField val mutableMessages = MutableSharedFlow<UiState>()
    @JvmField val mutableComments = MutableSharedFlow<UiState>()
    @JvmField val mutableSendState = MutableSharedFlow<UiState>()
    @JvmField val mutableUpdateState = MutableSharedFlow<UiState>()
    @JvmField val mutableDeleteState = MutableSharedFlow<UiState>()

    // The pin request's states, onto mutableUpdateState.
    fun handlePinResult(request: BaseRequest) {
        // A fresh collector is made for each request.
        viewModelScope.launch { MessageItemCollector(this@MessageViewModel).collect(request) }
    }

    // Deletes the message, or with isComment the comment.
    fun updateMessage(message: MessageModel, comment: CommentModel, isComment: Boolean) {
        val collector = MessageDraftCollector(this)
        // All three values are read once at call time, before the flow starts, and captured by it.
        val centreId = oi_2.J()
        val userId = oi_2.Y()
        val token = oi_2.W()
        // flowOn moves only the delete onto the IO dispatcher. onEach, with its cast of every
        // emitted value to BaseRequest and the collector call, runs in viewModelScope's own
        // dispatcher.
        flow<Any?> { notificationService.deleteMessageSuspend(this, isComment, centreId, userId, token, message, comment) }
            .flowOn(Dispatchers.IO)
            .onEach { collector.collect(it as BaseRequest) }
            .launchIn(viewModelScope)
    }

    /**
     * Forwards all three arguments unchanged to updateMessage.
     */
    fun handleComment(message: MessageModel, comment: CommentModel, isComment: Boolean) =
        updateMessage(message, comment, isComment)
}
