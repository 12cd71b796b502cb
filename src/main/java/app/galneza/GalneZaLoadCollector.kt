/*
 * Passes every BaseRequest it is invoked with to emitState on the view model's mutableReport.
 */
package app.galneza

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.galneza.GalneZaViewModel

internal class GalneZaLoadCollector(private val viewModel: GalneZaViewModel) {

    suspend operator fun invoke(state: BaseRequest) {
        viewModel.emitState(viewModel.mutableReport, state)
    }
}
