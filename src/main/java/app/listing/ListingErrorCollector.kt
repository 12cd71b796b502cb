package app.listing

import app.api.BaseRequest
import app.ui.common.emitResult
import au.com.dortelio.ui.report.listing.ListingViewModel

/**
 * Passes each request to emitResult together with this view model's error channel.
 */
suspend fun ListingViewModel.ListingErrorCollector(
    it: BaseRequest
) {
    emitResult(this, errorChannel, it)
}
