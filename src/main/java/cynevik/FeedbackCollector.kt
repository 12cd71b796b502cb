package cynevik

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.feedback.FeedbackViewModel

class FeedbackCollector(private val viewModel: FeedbackViewModel) {

    /**
     * Passes the request to emitState, targeting the view model's _confirmStateFlow.
     */
    suspend fun invokeSuspend(request: BaseRequest) {
        viewModel.emitState(viewModel._confirmStateFlow, request)
    }

}
