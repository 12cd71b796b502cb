package app.listing

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.listing.ListingViewModel

/**
 * Passes each request to emitState together with this view model's loading channel.
 */
suspend fun ListingViewModel.ListingLoadingCollector(
    it: BaseRequest
) {
    emitState(this, loadingChannel, it)
}
