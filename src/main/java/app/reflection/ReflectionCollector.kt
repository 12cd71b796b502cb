/*
 * Adapts the reflection view model into a suspend (BaseRequest) -> Unit, so each request it
 * receives is handed to emitState with the view model's events.
 */
package app.reflection

import app.api.BaseRequest
import kotlin.coroutines.Continuation
import app.ui.common.emitState
import au.com.dortelio.ui.reflections.addreflection.ReflectionViewModel

class ReflectionCollector(private val viewModel: ReflectionViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = invokeSuspend(request)

    suspend fun invokeSuspend(request: BaseRequest) {
        viewModel.emitState(viewModel.events, request)
    }

}
