package app.library

import app.api.BaseRequest
import au.com.dortelio.ui.library.listing.LibraryViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * The outcome lands on loadingState, not itemsState, unlike LibraryItemsCollector.
 */
suspend fun LibraryViewModel.LibraryGroupsCollector(baseRequest: BaseRequest) {
    emitState(loadingState, baseRequest)
}

/**
 * The collector LibraryActivity hands to onEach: each emitted value goes to the function above.
 */
class LibraryGroupsCollector(
    private val viewModel: LibraryViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.LibraryGroupsCollector(value)
    }
}
