/*
 * Passes a request and the view model's signInState to emitState, so the request's outcome is
 * published on that state.
 */
package app.attendance.upcoming

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

suspend fun ChildrenAttendancesSignInFlow(
    viewModel: ChildrenAttendancesViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.signInState, data)
}
