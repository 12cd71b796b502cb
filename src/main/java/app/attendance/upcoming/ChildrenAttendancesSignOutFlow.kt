package app.attendance.upcoming

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesViewModel
import kotlin.coroutines.Continuation

suspend fun ChildrenAttendancesSignOutFlow(
    viewModel: ChildrenAttendancesViewModel,
    data: BaseRequest
) {
    // Sign-out results go to signOutState, kept apart from sign-in results.
    emitState(viewModel, viewModel.signOutState, data)
}

/**
 * The collector SignConfirmClickListener, for a submitted signature, hands to onEach: each emitted value goes to the function above.
 */
class ChildrenAttendancesFlowN(
    private val viewModel: ChildrenAttendancesViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        ChildrenAttendancesSignOutFlow(viewModel, value)
    }
}
