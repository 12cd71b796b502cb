package excursion

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.excursion.ExcursionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the signed consent upload to the view model's confirm result flow. */
class UploadResultHandler(private val model: ExcursionViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) =
        emitState(model, model._confirmStateFlow as FlowCollector<UiState>, request)
}
