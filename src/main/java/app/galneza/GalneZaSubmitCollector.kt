package app.galneza

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.galneza.GalneZaViewModel

internal class GalneZaSubmitCollector(private val viewModel: GalneZaViewModel) {

    /**
     * Routes submit request states into mutableEvents, not the UI state flow.
     */
    suspend operator fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.mutableEvents, state)
    }
}
