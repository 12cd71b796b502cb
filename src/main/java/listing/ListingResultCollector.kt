package listing

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.listing.ListingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the task list load to the listing state. */
class ListingResultCollector(private val model: ListingViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.listingState as FlowCollector<UiState>, request)
}
