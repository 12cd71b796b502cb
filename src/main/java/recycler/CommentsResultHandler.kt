package recycler

import app.ui.recycler.observeOfferState
import app.api.BaseRequest
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the swap shop item's comments to the comments' state. */
class CommentsResultHandler(private val model: MarketItemDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.observeOfferState(request)
}
