package synedor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.synedor.SyneDorViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the rooms load (fetchReports) to the view model's room state. */
class SyneDorCollector(private val model: SyneDorViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableState, request)
}
