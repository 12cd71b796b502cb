/*
 * Lets the staff meeting view model act as a suspend (BaseRequest) -> Unit; each invoke goes
 * through invokeSuspend to emitState with its uiState.
 */
package wellevo

import app.api.BaseRequest
import kotlin.coroutines.Continuation
import app.ui.common.emitState
import au.com.dortelio.ui.staffmeetings.list.StaffMeetingViewModel

class StaffMeetingCollector(
        private val viewModel: StaffMeetingViewModel, continuation: Continuation<*>? = null
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = invokeSuspend(request)

    suspend fun invokeSuspend(request: BaseRequest) {
        viewModel.emitState(viewModel.uiState, request)
    }

}
