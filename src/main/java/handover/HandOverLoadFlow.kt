package handover

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.handover.HandOverViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the day's handover load to the view model's UI state. */
class HandOverLoadFlow(private val model: HandOverViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.stateFlow, request)
}
