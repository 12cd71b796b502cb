package app.employeedetails

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitEmployeeDetailsFlow(model: EmployeeDetailsViewModel, request: BaseRequest) {
    // Targets mutableState; emitEmployeeDetailsEvent sends the same request through mutableEvents
    // instead.
    emitState(model, model.mutableState, request)
}

/**
 * The collector EmployeeDetailsActivity hands to onEach: each emitted value goes to the function above.
 */
class EmployeeDetailsFlowCollector(
    private val viewModel: EmployeeDetailsViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitEmployeeDetailsFlow(viewModel, value)
    }
}
