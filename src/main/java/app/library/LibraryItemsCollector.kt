package app.library

import app.api.BaseRequest
import au.com.dortelio.ui.library.listing.LibraryViewModel
import app.ui.common.emitState

/**
 * Publishes onto itemsState, while LibraryGroupsCollector publishes onto loadingState instead.
 */
suspend fun LibraryViewModel.LibraryItemsCollector(baseRequest: BaseRequest) {
    emitState(itemsState, baseRequest)
}
