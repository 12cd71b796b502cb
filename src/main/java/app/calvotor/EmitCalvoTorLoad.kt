package app.calvotor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to mutableState; must be called from a coroutine.
 */
suspend fun CalvoTorViewModel.emitCalvoTorLoad(data: BaseRequest) {
    emitState(mutableState, data)
}

/**
 * The collector CalvoTorFragment, for the user list, hands to onEach: each emitted value goes to the function above.
 */
class UserListResultHandler(
    private val viewModel: CalvoTorViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitCalvoTorLoad(value)
    }
}
