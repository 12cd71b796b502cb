package app.dietary

import app.api.BaseRequest
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Forwards the result into mutableUiState; the history collector feeds mutableDataState.
 */
suspend fun DietaryViewModel.DietaryFlowCollector(result: BaseRequest) {
    emitState(this, mutableUiState, result)
}

/**
 * The collector DietaryActivity hands to onEach: each emitted value goes to the function above.
 */
class DietaryFlowCollector(
    private val viewModel: DietaryViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.DietaryFlowCollector(value)
    }
}
