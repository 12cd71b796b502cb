package addnote

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the private note submit to the view model's events. */
class NoteResultCollector(private val model: AddPrivateNoteViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.events as FlowCollector<UiState>, request)
}
