package app.childdetail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import kotlin.coroutines.Continuation

/**
 * What ChildDailyInfoFragment.loadDetails hands to onEach for the day's details: each result goes
 * to the view model's detail events.
 */
class ChildDetailNCollector(
    private val viewModel: ChildDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.mutableErrorEvents, value)
    }
}

/**
 * What ChildDailyInfoFragment.loadDetails hands to onEach for the child's extra info: each result
 * goes to the view model's UI state.
 */
class ChildDetailLCollector(
    private val viewModel: ChildDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.mutableUiState, value)
    }
}

/**
 * What the child note dialog hands to onEach after an edit: the result goes to the shared view
 * model's events.
 */
class ChildNoteResultHandler(
    private val viewModel: ChildDetailSharedViewModel,
    continuation: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        emitState(viewModel, viewModel.mutableSharedEvents, value as BaseRequest)
    }
}
