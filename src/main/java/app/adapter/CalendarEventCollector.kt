package app.adapter

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.calendar.CalendarViewModel
import kotlin.coroutines.Continuation

suspend fun calendarEventCollector(viewModel: CalendarViewModel, state: BaseRequest) {
    viewModel.apply {
        // Request states go to stateFlow; boolean flags use eventChannel instead.
        emitState(viewModel.stateFlow, state)
    }
}

/**
 * The collector CalendarViewModel.loadCalendarEvents hands to onEach: each emitted value goes to the function above.
 */
class CalendarEventCollector(
    private val viewModel: CalendarViewModel,
    continuation: Continuation<*>?
) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(value: BaseRequest) {
        calendarEventCollector(viewModel, value)
    }
}
