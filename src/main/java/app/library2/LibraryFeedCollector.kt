/*
 * Passes each request to the view model's emitState helper with its uiState, through a suspending
 * invoke operator.
 */
package app.library2

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.library.add.AddLibraryItemViewModel

class LibraryFeedCollector(val viewModel: AddLibraryItemViewModel) {
    suspend operator fun invoke(reqBase: BaseRequest) {
        viewModel.emitState(viewModel.uiState, reqBase)
    }
}
