package norrotia

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.norrotia.CasualViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the wait list submit to the casual screen's submit events. */
class AppContainer(private val model: CasualViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model._submitEvents, request)
}
