package app.listing

import app.api.BaseRequest
import au.com.dortelio.ui.report.listing.ListingViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import state.UiState

// The listing view model's flows under the names the task list code uses.

/** The task list options (ListingOptionsBuilder emits them, observer type 0). */
@Suppress("UNCHECKED_CAST")
val ListingViewModel.listingChannel: MutableStateFlow<UiState> get() = listingState as MutableStateFlow<UiState>

/** The signed-in staff member: ListingEventHandler publishes the user on uiState (observer type 1). */
@Suppress("UNCHECKED_CAST")
val ListingViewModel.staffState: MutableStateFlow<UiState> get() = uiState as MutableStateFlow<UiState>

/** The view model's two event channels. */
@Suppress("UNCHECKED_CAST")
val ListingViewModel.errorChannel: MutableSharedFlow<UiState> get() = events as MutableSharedFlow<UiState>

@Suppress("UNCHECKED_CAST")
val ListingViewModel.loadingChannel: MutableSharedFlow<UiState> get() = loading as MutableSharedFlow<UiState>

/** Hands one request of the user load to ListingEventHandler, which runs at once. */
fun ListingViewModel.onListingLoaded(request: BaseRequest, loadUserDetails: Boolean, isAdmin: Boolean) {
    ListingEventHandler(this, loadUserDetails, isAdmin, null).invoke(request, null)
}
