/*
 * Passes every BaseRequest it is invoked with to emitState on the view model's mutableUiState.
 */
package app.galneza

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.galneza.GalneZaViewModel

internal class GalneZaSignatureCollector(private val viewModel: GalneZaViewModel) {

    suspend operator fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.mutableUiState, state)
    }
}
