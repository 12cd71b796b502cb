package nonattendance

import app.api.BaseRequest
import app.api.ObjectRequest
import app.ui.common.emitState
import au.com.dortelio.R
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.notattending.NotAttendingViewModel
import kotlin.coroutines.Continuation

/**
 * Hands each request of a non-attendance submit to the view model's event flow; the server's
 * answer as the message to show (NotAttendingObserver reads a string resource).
 */
class SubmitResultAction(private val model: NotAttendingViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.eventFlow,
        if (request !is ObjectRequest) request else ObjectRequest(when ((request.payload as BaseEntity?)?.result) {
            "nonattendance_recorded" -> R.string.msg_not_attendance_success
            "not_recorded" -> R.string.err_not_attendance_already
            else -> R.string.err_not_attendance_fails
        }))
}
