package synedor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.synedor.SyneDorViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the sunscreen reports load to the view model's list state (sortState). */
class SyneDorRefresher(private val model: SyneDorViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableSortState, request)
}
