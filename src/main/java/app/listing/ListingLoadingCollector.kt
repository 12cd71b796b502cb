package app.listing

import app.api.BaseRequest
import app.ui.common.emitResult
import au.com.dortelio.ui.report.listing.ListingViewModel

/**
 * Passes each request to emitResult together with this view model's loading channel.
 */
suspend fun ListingViewModel.ListingLoadingCollector(
    it: BaseRequest
) {
    emitResult(this, loadingChannel, it)
}
