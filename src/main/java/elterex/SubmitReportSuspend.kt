package elterex

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the hazard log submit to the view model's events. */
class SubmitReportSuspend(private val model: ElteRexAddViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.eventFlow, request)
}
