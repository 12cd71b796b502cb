package app.library.details

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.library.details.LibraryDetailsViewModel
import kotlin.coroutines.Continuation

class LibraryEventCollector(private val model: LibraryDetailsViewModel, continuation: Continuation<*>? = null) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(event: BaseRequest) {
        // Same forwarding as LibraryStateCollector, but results land on loadingState instead of
        // itemState.
        emitState(model, model.loadingState, event)
    }
}
