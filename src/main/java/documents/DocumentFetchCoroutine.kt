package documents

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the document load to the view model's UI state. */
class DocumentFetchCoroutine(private val model: DocumentDetailViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.uiState as FlowCollector<UiState>, request)
}
