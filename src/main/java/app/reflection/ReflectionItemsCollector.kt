/*
 * Wraps the reflection view model as a suspend (BaseRequest) -> Unit; invoke delegates to
 * invokeSuspend, which passes each request to emitState with uiState.
 */
package app.reflection

import app.api.BaseRequest
import kotlin.coroutines.Continuation
import app.ui.common.emitState
import au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel

class ReflectionItemsCollector(private val viewModel: ReflectionViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = invokeSuspend(request)

    suspend fun invokeSuspend(request: BaseRequest) {
        viewModel.emitState(viewModel.uiState, request)
    }
}
