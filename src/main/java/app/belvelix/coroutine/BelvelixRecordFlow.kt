package app.belvelix.coroutine

import au.com.dortelio.ui.immunisationrecord.BelvelixViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Forwards each request state from the caller into mutableState for observers.
 */
suspend fun BelvelixViewModel.belvelixRecordFlow(request: BaseRequest) =
    emitState(mutableState, request)

/**
 * The collector BelvelixRecordActivity hands to onEach: each emitted value goes to the function above.
 */
class BelvelixRecordFlow(
    private val viewModel: BelvelixViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.belvelixRecordFlow(value)
    }
}
