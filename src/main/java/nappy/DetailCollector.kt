package nappy

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.nappydetails.SyroViaViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the nappy details load to the view model's detail state. */
class DetailCollector(private val model: SyroViaViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.detailState, request)
}
