package app.dietary

import app.api.BaseRequest
import au.com.dortelio.ui.dietaryrequirement.DietaryViewModel
import app.ui.common.emitState

/**
 * Same as DietaryFlowCollector but targets mutableDietaryState, keeping history separate.
 */
suspend fun DietaryViewModel.DietaryHistoryCollector(result: BaseRequest) {
    emitState(this, mutableDietaryState, result)
}
