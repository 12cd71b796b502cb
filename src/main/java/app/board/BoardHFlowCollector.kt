package app.board

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel

/**
 * Same as BoardFlowCollector, but it emits to mutableState and takes no null.
 */
suspend fun BoardDetailsViewModel.BoardHFlowCollector(value: BaseRequest) {
    emitState(
        this, mutableState,
        value
    )
}
