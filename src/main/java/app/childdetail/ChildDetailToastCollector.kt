/*
 * Passes each BaseRequest it is invoked with, along with the view model, to emitState targeting
 * mutableToastEvents.
 */
package app.childdetail

import app.api.BaseRequest
import au.com.dortelio.ui.childdetail.ChildDetailViewModel
import app.ui.common.emitState

class ChildDetailToastCollector(
    private val model: ChildDetailViewModel,
) {
    @JvmName("invoke")
    public suspend operator fun invoke(value: BaseRequest): Unit = model.run {
        emitState(this, mutableToastEvents, value)
    }
}
