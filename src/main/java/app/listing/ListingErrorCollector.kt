package app.listing

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.listing.ListingViewModel

/**
 * Passes each request to emitState together with this view model's error channel.
 */
suspend fun ListingViewModel.ListingErrorCollector(
    it: BaseRequest
) {
    emitState(this, errorChannel, it)
}
