/*
 * Forwards each BaseRequest to emitState with the excursion view model's mutableUiState holder, as
 * a suspend function value.
 */
package excursion

import au.com.dortelio.ui.excursion.ExcursionViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

internal class FetchExcursionLambda(private val viewModel: ExcursionViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(collector: BaseRequest) {
        emitState(viewModel, viewModel.mutableUiState, collector)
    }
}
