package app.employeedetails

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel
import kotlin.coroutines.Continuation

/**
 * Emits [request] through the view model's event flow.
 */
suspend fun emitEmployeeDetailsEvent(model: EmployeeDetailsViewModel, request: BaseRequest) {
    // Targets mutableEvents; emitEmployeeDetailsFlow sends the same request through mutableState
    // instead.
    emitState(model, model.mutableEvents, request)
}

/**
 * The collector EmployeeDetailsActivity hands to onEach: each emitted value goes to the function above.
 */
class EmployeeDetailsStatusCollector(
    private val viewModel: EmployeeDetailsViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        emitEmployeeDetailsEvent(viewModel, value)
    }
}
