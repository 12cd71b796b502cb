/*
 * Relays each BaseRequest result to emitState, along with the private note view model and its
 * events.
 */
package app.notes.viewholder

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.privatenotes.list.PrivateNoteViewModel

class PrivateNoteCollector(private val viewModel: PrivateNoteViewModel) {

    suspend fun collect(data: BaseRequest) {
        emitState(viewModel, viewModel.events, data)
    }
}
