/*
 * Passes each BaseRequest it receives to emitState together with the details model and its
 * loadingState, so it can serve as a suspend request handler.
 */
package app.library.details

import app.api.BaseRequest
import kotlin.coroutines.Continuation
import app.ui.common.emitState
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel

class LibraryEventCollector(private val model: LibraryDetailsViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend operator fun invoke(event: BaseRequest) {
        emitState(model, model.loadingState, event)
    }
}
