package app.employeedetails

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel

/**
 * Emits [request] through the view model's state flow.
 */
suspend fun emitEmployeeDetailsFlow(model: EmployeeDetailsViewModel, request: BaseRequest) {
    // Targets mutableState; emitEmployeeDetailsEvent sends the same request through mutableEvents
    // instead.
    emitState(model, model.mutableState, request)
}
