package app.employeedetails

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.employeedetails.EmployeeDetailsViewModel

/**
 * Emits [request] through the view model's event flow.
 */
suspend fun emitEmployeeDetailsEvent(model: EmployeeDetailsViewModel, request: BaseRequest) {
    // Targets mutableEvents; emitEmployeeDetailsFlow sends the same request through mutableState
    // instead.
    emitState(model, model.mutableEvents, request)
}
