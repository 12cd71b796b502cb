/*
 * Passes each BaseRequest it receives to emitState with the view model's uvState, so it can serve
 * wherever a suspend (BaseRequest) -> Unit is expected.
 */
package app.norvonex

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.norvonex.ResponsiveViewModel
import kotlin.coroutines.Continuation

class NorvoNexCollector(
    private val viewModel: ResponsiveViewModel, continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(emitter: BaseRequest) {
        viewModel.emitState(viewModel.uvState, emitter)
    }
}
