/*
 * Forwards each BaseRequest it is invoked with to emitState, along with the splash view model and
 * that model's mutableState.
 */
package app.launch

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.splash.SplashViewModel
import kotlin.coroutines.Continuation

class SplashCollector(private val viewModel: SplashViewModel, continuation: Continuation<*>? = null) : suspend (BaseRequest) -> Unit {

    override suspend fun invoke(data: BaseRequest) {
        emitState(viewModel, viewModel.mutableState, data)
    }
}
