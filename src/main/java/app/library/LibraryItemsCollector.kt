package app.library

import app.api.BaseRequest
import au.com.dortelio.ui.library.listing.LibraryViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Publishes onto itemsState, while LibraryGroupsCollector publishes onto loadingState instead.
 */
suspend fun LibraryViewModel.LibraryItemsCollector(baseRequest: BaseRequest) {
    emitState(itemsState, baseRequest)
}

/**
 * The collector LibraryActivity hands to onEach: each emitted value goes to the function above.
 */
class LibraryItemsCollector(
    private val viewModel: LibraryViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.LibraryItemsCollector(value)
    }
}
