package app.launch

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.splash.SplashViewModel

class SplashCollector(private val viewModel: SplashViewModel) {

    /**
     * Each collected result is handed to emitState for mutableState.
     */
    suspend fun collect(data: BaseRequest) {
        emitState(viewModel, viewModel.mutableState, data)
    }
}
