package app.library

import app.api.BaseRequest
import au.com.dortelio.ui.library.listing.LibraryViewModel
import app.ui.common.emitState

/**
 * The outcome lands on loadingState, not itemsState, unlike LibraryItemsCollector.
 */
suspend fun LibraryViewModel.LibraryGroupsCollector(baseRequest: BaseRequest) {
    emitState(loadingState, baseRequest)
}
