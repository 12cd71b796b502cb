package app.attendance2

import app.api.BaseRequest
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import base.ViewModelStates

/**
 * Returns a collector that passes each request result into settingsState.
 */
fun settingsStateCollector(
    model: ParentSignChildViewModel,
): suspend (BaseRequest) -> Unit = { result ->
    ViewModelStates.emitState(model, model.settingsState, result)
}
