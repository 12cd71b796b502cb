package app.childdetail

import app.api.BaseRequest
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import kotlin.coroutines.Continuation

/**
 * What ChildDailyInfoFragment.loadDetails hands to onEach for the day's details: each result goes
 * to the view model's detail events (ChildDetailErrorCollector).
 */
class ChildDetailNCollector(
    private val viewModel: ChildDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        ChildDetailErrorCollector(viewModel)(value)
    }
}

/**
 * What ChildDailyInfoFragment.loadDetails hands to onEach for the child's extra info: each result
 * goes to the view model's UI state (ChildDetailUiStateCollector).
 */
class ChildDetailLCollector(
    private val viewModel: ChildDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        ChildDetailUiStateCollector(viewModel)(value)
    }
}

/**
 * What the child note dialog hands to onEach after an edit: the result goes to the shared view
 * model's events (ChildDetailSharedCollector).
 */
class ChildNoteResultHandler(
    private val viewModel: ChildDetailSharedViewModel,
    continuation: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        ChildDetailSharedCollector(viewModel)(value as BaseRequest)
    }
}
