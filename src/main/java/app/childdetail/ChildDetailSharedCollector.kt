/*
 * Passes each BaseRequest it is invoked with, along with the shared view model, to emitState
 * targeting mutableSelectionEvents.
 */
package app.childdetail

import app.api.BaseRequest
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import app.ui.common.emitState

class ChildDetailSharedCollector(
    private val model: ChildDetailSharedViewModel,
) {
    @JvmName("invoke")
    public suspend operator fun invoke(value: BaseRequest): Unit = model.run {
        emitState(this, mutableSelectionEvents, value)
    }
}
