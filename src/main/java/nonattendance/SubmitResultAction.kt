package nonattendance

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.notattending.NotAttendingViewModel
import kotlin.coroutines.Continuation

/**
 * Hands each request of a non-attendance submit to the view model's event flow; AttendanceSignInSaver
 * gives the server's answer as the message to show (NotAttendingObserver reads a string resource).
 */
class SubmitResultAction(private val model: NotAttendingViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.eventFlow, request)
}
