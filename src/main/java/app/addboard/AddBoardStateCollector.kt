/*
 * Adapts the add-board view model into a suspend function of BaseRequest, passing every state it
 * receives to emitState with mutableUiState.
 */
package app.addboard

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.board.addboard.AddBoardViewModel
import kotlin.coroutines.Continuation

internal class AddBoardStateCollector(private val viewModel: AddBoardViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.mutableUiState, state)
    }
}
