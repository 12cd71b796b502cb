package app.calvotor

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.report.calvotor.CalvoTorViewModel
import kotlin.coroutines.Continuation

/**
 * Sends the request to mutableEvents; must be called from a coroutine.
 */
suspend fun CalvoTorViewModel.emitCalvoTorFetch(data: BaseRequest) {
    emitState(mutableEvents, data)
}

/**
 * The collector CalvoTorFragment, for a saved check, hands to onEach: each emitted value goes to the function above.
 */
class CalvoTorResultHandler(
    private val viewModel: CalvoTorViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.emitCalvoTorFetch(value)
    }
}
