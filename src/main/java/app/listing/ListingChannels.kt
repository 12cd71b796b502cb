package app.listing

import app.api.BaseRequest
import app.api.ObjectRequest
import app.sync.load
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.entity.UserEntity
import app.mapper.EntityMapper
import au.com.dortelio.ui.report.listing.ListingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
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

/** A load the task list runs on resume: a flow of request states for centre, user and token. */
class ListingUseCase(private val load: (String, String, String) -> Flow<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun execute(centreId: String, userId: String, token: String) = load(centreId, userId, token) as Flow<BaseRequest>
}

/**
 * The signed-in staff member's own record: attendance status and time, room, as the UserModel
 * ListingEventHandler and the task list read (key holds the status, the check-in type).
 */
val ListingViewModel.listingUseCase: ListingUseCase
    get() = ListingUseCase { centreId, userId, token ->
        flow<Any?> {
            load(listingRepository.source.mediaWrapper, { e ->
                @Suppress("UNCHECKED_CAST")
                (e as List<UserEntity>?)?.firstOrNull()?.let { EntityMapper.toUserModel(it) }?.also { it.key = it.attendanceStatus }
            }) { m0(centreId, userId, userId, token, it) }
        }.flowOn(Dispatchers.IO)
    }

/** The unread message board count, as a number. */
val ListingViewModel.filterUseCase: ListingUseCase
    get() = ListingUseCase { centreId, userId, token ->
        flow<Any?> {
            load(listingFilter.repository.mediaWrapper, { e -> (e as BaseEntity?)?.result?.toIntOrNull() ?: 0 }) {
                F0(centreId, userId, token, it)
            }
        }.flowOn(Dispatchers.IO)
    }

/** A loaded unread count goes to filterState (observer type 2); loading and errors are not shown. */
fun ListingViewModel.onFilterLoaded(request: Any?) {
    if (request is ObjectRequest) filterState.value = UiState(data = request.payload)
}
