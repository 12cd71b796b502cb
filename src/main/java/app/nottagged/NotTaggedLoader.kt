/*
 * Forwards a request to emitState, with notTaggedState as the target. The class wraps the same
 * call as a suspend function value, so a collector can invoke it once per request.
 */
package app.nottagged

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.nottagged.NotTaggedViewModel
import kotlin.coroutines.Continuation

suspend inline fun NotTaggedLoader(viewModel: NotTaggedViewModel, scope: BaseRequest) {
    viewModel.emitState(viewModel.notTaggedState, scope)
}

/** Hands each request of the flow it collects to NotTaggedLoader. */
class NotTaggedLoader(private val model: NotTaggedViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    /**
     * This resolves to the two-argument top-level function, so it is not a recursive call to
     * invoke.
     */
    override suspend fun invoke(request: BaseRequest) = NotTaggedLoader(model, request)
}
