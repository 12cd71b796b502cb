package meeting

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.staffmeetings.details.StaffMeetingDetailsViewModel
import kotlin.coroutines.Continuation

/** Hands each request of the meeting reply to the meeting view model's events. */
class MeetingResultCollector(private val model: StaffMeetingDetailsViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = emitState(model, model.mutableEvents, request)
}
