package au.com.dortelio.ui.messageboard.add

import androidx.lifecycle.viewModelScope
import app.api.BaseRequest
import app.sync.ChildRequestFactory
import app.sync.SendMessageLambda
import app.ui.common.StateViewModel
import au.com.dortelio.domain.model.MessageModel
import belvezo.AddMessageCollector
import com.google.android.gms.internal.ads.oi_2
import com.google.android.gms.internal.ads.ub1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import state.UiState

/**
 * Posts a new message to the staff board, or updates the one being edited; the request's states
 * go out on events (true when it took).
 */
class AddMessageViewModel(@JvmField val services: ChildRequestFactory) : StateViewModel() {
    @JvmField val events = MutableSharedFlow<UiState>()

    fun sendMessage(text: String, editing: MessageModel?) {
        val collector = AddMessageCollector(this)
        flow<BaseRequest> {
            SendMessageLambda(this, null, services, "messageboard", null, editing?.id, oi_2.J(), oi_2.K(), oi_2.Y(),
                oi_2.W(), ub1.i.Q(), text, emptyList()).run()
        }.flowOn(Dispatchers.IO).onEach { collector.invokeSuspend(it) }.launchIn(viewModelScope)
    }
}
