package app.dietary

import app.api.BaseRequest
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel
import app.ui.common.emitState

/**
 * Forwards the result into mutableState; the history collector feeds mutableDietaryState.
 */
suspend fun DietaryViewModel.DietaryFlowCollector(result: BaseRequest) {
    emitState(this, mutableState, result)
}
