package app.adapter

import app.api.BaseRequest
import app.ui.common.emitState
import au.com.dortelio.ui.calendar.CalendarViewModel

suspend fun calendarEventCollector(viewModel: CalendarViewModel, state: BaseRequest) {
    viewModel.apply {
        // Request states go to stateFlow; boolean flags use eventChannel instead.
        emitState(viewModel.stateFlow, state)
    }
}
