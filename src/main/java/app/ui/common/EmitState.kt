@file:JvmName("EmitState")

package app.ui.common

import app.api.BaseRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/**
 * Emits the UiState that matches the request (loading, error or data) on state; the Kotlin form of
 * StateViewModel.emitState.
 */
suspend fun emitState(model: StateViewModel, state: FlowCollector<UiState>, event: BaseRequest) {
    suspendCoroutineUninterceptedOrReturn<Unit> { StateViewModel.emitState(model, state, event, it) }
}

/** The same, called on the view model. */
@JvmName("emitStateOf")
suspend fun StateViewModel.emitState(state: FlowCollector<UiState>, event: BaseRequest) =
    emitState(this, state, event)
