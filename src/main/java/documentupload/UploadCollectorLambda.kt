package documentupload

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childdocument.add.UploadChildDocumentViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the child record upload to the view model's media state. */
class UploadCollectorLambda(private val model: UploadChildDocumentViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mediaFlow as FlowCollector<UiState>, request)
}
