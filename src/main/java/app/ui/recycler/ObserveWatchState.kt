/*
 * Forwards a request's state into the detail view model's eventChannel through emitState.
 */
package app.ui.recycler

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailViewModel

internal suspend fun MarketItemDetailViewModel.observeWatchState(
    t: BaseRequest
) {
    emitState(
        m = this,
        em = eventChannel,
        t = t
    )
}
