/*
 * Casts the value to BaseRequest and passes it to emitState with mutableErrors, so any other type
 * throws.
 */
package app.board

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.board.boarddetails.BoardDetailsViewModel

suspend fun BoardDetailsViewModel.BoardLFlowCollector(value: Any?) {
    emitState(
        this,
        mutableErrors,
        value as BaseRequest
    )
}
