/*
 * Returns a suspend callback that forwards each request result into the view model's childrenState
 * through emitState.
 */
package app.attendance2

import app.api.BaseRequest
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildViewModel
import app.ui.common.emitState

fun childrenStateCollector(
    model: ParentSignChildViewModel,
): suspend (BaseRequest) -> Unit = { result ->
    emitState(model, model.childrenState, result)
}
