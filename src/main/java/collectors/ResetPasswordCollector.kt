package collectors

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.resetpassword.ResetPasswordViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import state.UiState

/** Hands each request of the password or PIN reset to the view model's events. */
class ResetPasswordCollector(private val model: ResetPasswordViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableEvents as FlowCollector<UiState>, request)
}
