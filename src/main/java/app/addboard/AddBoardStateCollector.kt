package app.addboard

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.board.addboard.AddBoardViewModel

internal class AddBoardStateCollector(private val viewModel: AddBoardViewModel) {

    /**
     * Forwards each request state unchanged into mutableUiState via emitState.
     */
    suspend operator fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.mutableUiState, state)
    }
}
