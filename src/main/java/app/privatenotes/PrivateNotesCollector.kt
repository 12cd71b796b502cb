package app.privatenotes

import app.api.BaseRequest
import au.com.dortelio.ui.privatenotes.add.AddPrivateNoteViewModel
import app.ui.common.emitState

/**
 * Passes the request's outcome straight to events through emitState and does nothing else.
 */
suspend fun AddPrivateNoteViewModel.PrivateNotesCollector(baseRequest: BaseRequest) {
    emitState(events, baseRequest)
}
