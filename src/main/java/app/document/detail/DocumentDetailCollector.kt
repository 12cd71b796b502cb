package app.document.detail

import app.api.BaseRequest
import kotlinx.coroutines.flow.FlowCollector
import state.UiState
import app.ui.common.emitState
import au.com.dortelio.ui.documents.details.DocumentDetailViewModel
import kotlin.coroutines.Continuation

/**
 * What DocumentDetailFetchContinuation hands to onEach: each result of acknowledging the document
 * goes to the view model's events (the screen's observer of acknowledgements).
 */
class DocumentDetailCollector(
    private val viewModel: DocumentDetailViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        @Suppress("UNCHECKED_CAST")
        emitState(viewModel, viewModel.events as FlowCollector<UiState>, value)
    }
}
