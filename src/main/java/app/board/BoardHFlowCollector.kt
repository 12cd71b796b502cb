package app.board

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel
import kotlin.coroutines.Continuation

/**
 * Same as BoardFlowCollector, but it emits to mutableState and takes no null.
 */
suspend fun BoardDetailsViewModel.BoardHFlowCollector(value: BaseRequest) {
    emitState(
        this, mutableState,
        value
    )
}

/**
 * The collector BoardDetailsActivity hands to onEach: each emitted value goes to the function above.
 */
class BoardHFlowCollector(
    private val viewModel: BoardDetailsViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.BoardHFlowCollector(value)
    }
}
