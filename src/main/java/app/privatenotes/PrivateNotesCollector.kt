/*
 * Forwards each BaseRequest the collector receives to emitState on the view model's events flow.
 */
package app.privatenotes

import app.api.BaseRequest
import au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

suspend fun PrivateNoteViewModel.PrivateNotesCollector(baseRequest: BaseRequest) {
    emitState(events, baseRequest)
}

/** Hands each request of the flow it collects to model.PrivateNotesCollector. */
class PrivateNotesCollector(private val model: PrivateNoteViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    /**
     * The continuation constructor argument is not stored, so invoke relies only on model.
     */
    override suspend fun invoke(request: BaseRequest) = model.PrivateNotesCollector(request)
}
