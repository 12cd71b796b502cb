/*
 * Each BaseRequest it is invoked with goes to emitState, along with the view model and that
 * model's mutableDocumentListState as the collector.
 */
package documents

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childdocument.ChildDocumentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the child's documents to the list's state. */
class DocumentsCollector(private val model: ChildDocumentViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    /**
     * Only the generic type goes unchecked in this cast at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableDocumentListState as FlowCollector<UiState>, request)
}
