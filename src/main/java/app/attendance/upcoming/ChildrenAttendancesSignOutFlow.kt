package app.attendance.upcoming

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel

suspend fun ChildrenAttendancesSignOutFlow(
    viewModel: ChildrenAttendancesViewModel,
    data: BaseRequest
) {
    // Sign-out results go to signOutState, kept apart from sign-in results.
    emitState(viewModel, viewModel.signOutState, data)
}
