/*
 * Returns a suspend callback that passes each request result into injuryState through emitState.
 */
package symetro

import app.api.BaseRequest
import au.com.dortelio.ui.symetro.InjuryDetailViewModel
import app.ui.common.emitState

fun injuryStateCollector(
    model: InjuryDetailViewModel,
): suspend (BaseRequest) -> Unit = { result ->
    emitState(model, model.injuryState, result)
}
