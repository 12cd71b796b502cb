/*
 * Passes a request and the view model's dateState to emitState, so the request's outcome is
 * published on that state.
 */
package app.attendance.upcoming

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

suspend fun ChildrenAttendancesDateFlow(
    viewModel: ChildrenAttendancesViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.dateState, data)
}
