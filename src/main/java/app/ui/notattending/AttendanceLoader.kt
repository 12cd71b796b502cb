package app.ui.notattending

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.notattending.NotAttendingViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the day's attendance load to the view model's attendance flow. */
class AttendanceLoader(private val model: NotAttendingViewModel, continuation: Continuation<*>?) :
    suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.attendanceFlow, request)
}
