/*
 * Hands each BaseRequest it is invoked with to emitState, along with the details model and that
 * model's itemState flow.
 */
package app.library.details

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel

class LibraryStateCollector(private val model: LibraryDetailsViewModel) {
    suspend operator fun invoke(event: BaseRequest) {
        emitState(model = model, state = model.itemState, event = event)
    }
}
