/*
 * Hands each BaseRequest it is invoked with to emitState, along with the CalveLixViewModel and
 * that view model's uiState flow.
 */
package app.calvelix

import app.api.BaseRequest
import au.com.dortelio.ui.calvelix.CalveLixViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

class CalveLixLoader(
    private val viewModel: CalveLixViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        emitState(viewModel, viewModel.uiState, request)
    }
}
