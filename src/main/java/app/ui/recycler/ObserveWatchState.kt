package app.ui.recycler

import app.api.BaseRequest
import app.ui.common.StateViewModel
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailViewModel

internal suspend fun MarketItemDetailViewModel.observeWatchState(
    t: BaseRequest
) {
    // This request's states go to eventChannel, not the item or comment streams.
    StateViewModel.emitState(
        m = this,
        em = eventChannel,
        t = t
    )
}
