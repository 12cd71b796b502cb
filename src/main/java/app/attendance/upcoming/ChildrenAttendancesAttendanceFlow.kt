/*
 * Passes a request and the view model's attendanceState to emitState, so the request's outcome is
 * published on that state.
 */
package app.attendance.upcoming

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

suspend fun ChildrenAttendancesAttendanceFlow(
    viewModel: ChildrenAttendancesViewModel,
    data: BaseRequest
) {
    emitState(viewModel, viewModel.attendanceState, data)
}
