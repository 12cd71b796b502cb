package app.dietary

import app.api.BaseRequest
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel
import app.ui.common.emitState
import kotlin.coroutines.Continuation

/**
 * Same as DietaryFlowCollector but targets mutableDataState, keeping history separate.
 */
suspend fun DietaryViewModel.DietaryHistoryCollector(result: BaseRequest) {
    emitState(this, mutableDataState, result)
}

/**
 * The collector DietaryListObserver hands to onEach: each emitted value goes to the function above.
 */
class DietaryHistoryCollector(
    private val viewModel: DietaryViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        viewModel.DietaryHistoryCollector(value)
    }
}
