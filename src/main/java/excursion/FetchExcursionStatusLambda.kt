package excursion

import au.com.dortelio.ui.excursion.ExcursionViewModel
import app.api.BaseRequest
import app.ui.common.StateViewModel

internal class FetchExcursionStatusLambda(private val viewModel: ExcursionViewModel) {
    suspend operator fun invoke(collector: BaseRequest) {
        // Status results feed the one-off events stream, not UI state.
        StateViewModel.emitState(viewModel, viewModel.mutableEvents, collector)
    }
}
