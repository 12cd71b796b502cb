/*
 * Forwards each BaseRequest from a board flow to emitState with the view model's mutableEvents.
 */
package app.board

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel

suspend fun BoardDetailsViewModel.BoardFlowCollector(value: BaseRequest) {
    emitState(
        this,
        mutableEvents,
        value
    )
}
