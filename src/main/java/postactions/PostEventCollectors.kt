/*
 * Six suspend function types, each bound to one PostViewModel, route a BaseRequest to emitState
 * together with one of the model's mutable event fields. The shared emitTo helper casts that field
 * to FlowCollector<UiState> without checking its element type, so a field that is not a
 * FlowCollector fails with ClassCastException only when invoked. Each handler holds the model and
 * nothing else.
 */
package postactions

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.view.postview.PostViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

// PostViewModel's collectors: each hands the states of one post action to that action's events.

@Suppress("UNCHECKED_CAST")
private suspend fun PostViewModel.emitTo(flow: Any, request: BaseRequest) =
    emitState(this, flow as FlowCollector<UiState>, request)

// The delete.
class HomeFragment(private val model: PostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    // The continuation argument is taken but not stored, as in every handler below.
    override suspend fun invoke(request: BaseRequest) = model.emitTo(model.deleteEventsMutable, request)
}

class LikePostHandler(private val model: PostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.emitTo(model.likeEventsMutable, request)
}

/**
 * Hide and unhide emit to separate fields, so each field sees only its own action's states.
 */
class HidePostHandler(private val model: PostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.emitTo(model.hideEventsMutable, request)
}

class UnhidePostHandler(private val model: PostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.emitTo(model.unhideEventsMutable, request)
}

class VotePostHandler(private val model: PostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.emitTo(model.voteEventsMutable, request)
}

// The report.
class ChecklistClickListener(private val model: PostViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = model.emitTo(model.reportEventsMutable, request)
}
