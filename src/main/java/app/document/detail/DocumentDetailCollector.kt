package app.document.detail

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import kotlin.coroutines.Continuation

/**
 * What DocumentDetailFetchContinuation hands to onEach: each result of the document fetch goes to
 * the view model's UI state.
 */
class DocumentDetailCollector(
    private val viewModel: DocumentDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitState(viewModel, viewModel.uiState, value)
    }
}
