package app.schooling

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.schoolingonline.SchoolingViewModel

class SchoolingCollector(val viewModel: SchoolingViewModel) {
    suspend operator fun invoke(reqBase: BaseRequest) {
        // Routes each request's state into this view model's UI state.
        viewModel.emitState(viewModel.uiState, reqBase)
    }
}
