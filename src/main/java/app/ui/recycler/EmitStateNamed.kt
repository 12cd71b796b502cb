package app.ui.recycler

import app.api.BaseRequest
import app.ui.common.StateViewModel
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** app.ui.common.emitState under the parameter names the item detail observers pass. */
internal suspend fun emitState(m: StateViewModel, em: FlowCollector<UiState>, t: BaseRequest) =
    app.ui.common.emitState(m, em, t)
