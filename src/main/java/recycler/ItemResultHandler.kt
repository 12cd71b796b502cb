package recycler

import app.ui.recycler.observeItemState
import app.api.BaseRequest
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the swap shop item's load to the item's state. */
class ItemResultHandler(private val model: MarketItemDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.observeItemState(request)
}
