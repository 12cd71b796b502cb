package symetro

import app.api.BaseRequest
import au.com.dortelio.ui.symetro.InjuryDetailViewModel
import base.ViewModelStates

/**
 * Returns a collector that passes each request result into injuryState.
 */
fun injuryStateCollector(
    model: InjuryDetailViewModel,
): suspend (BaseRequest) -> Unit = { result ->
    ViewModelStates.emitState(model, model.injuryState, result)
}
