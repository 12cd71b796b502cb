package listing

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.buyswapsell.list.MarketViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of a page of market items to the view model's pages. */
class PageCollector(private val model: MarketViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.pageChannel as FlowCollector<UiState>, request)
}
