/*
 * Works like NorvoNexCollector on the same view model type, but passes each BaseRequest to
 * emitState with mutableAlertState instead of uvState.
 */
package app.norvonex

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.norvonex.ResponsiveViewModel
import kotlin.coroutines.Continuation

class NorvoNexHCollector(
    private val viewModel: ResponsiveViewModel, continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.mutableAlertState, emitter)
    }
}
