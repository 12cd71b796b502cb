/*
 * Forwards each request to the view model's emitState helper with its uiState. Because it
 * implements a suspend function type, it can be passed wherever such a callback is expected.
 */
package app.schooling

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.schoolingonline.SchoolingViewModel
import kotlin.coroutines.Continuation

class SchoolingCollector(val viewModel: SchoolingViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(reqBase: BaseRequest) {
        viewModel.emitState(viewModel.uiState, reqBase)
    }
}
