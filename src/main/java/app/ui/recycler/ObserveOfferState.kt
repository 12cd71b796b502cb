/*
 * Forwards a request's state into the detail view model's mutableCommentState through emitState.
 */
package app.ui.recycler

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailViewModel

internal suspend fun MarketItemDetailViewModel.observeOfferState(
    t: BaseRequest
) {
    emitState(
        m = this,
        em = mutableCommentState,
        t = t
    )
}
