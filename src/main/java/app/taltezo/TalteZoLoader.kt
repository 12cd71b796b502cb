/*
 * Hands each BaseRequest to emitState together with the TalteZoViewModel and its mutableState
 * flow; the optional continuation argument defaults to null.
 */
package app.taltezo

import app.api.BaseRequest
import kotlin.coroutines.Continuation
import au.com.dortelio.ui.reflections.taltezo.TalteZoViewModel
import app.ui.common.emitState

class TalteZoLoader(
    private val viewModel: TalteZoViewModel, continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) {
        emitState(viewModel, viewModel.mutableState, request)
    }
}
