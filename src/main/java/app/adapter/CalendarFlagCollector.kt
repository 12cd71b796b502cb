package app.adapter

import au.com.dortelio.ui.calendar.CalendarViewModel

suspend fun calendarFlagCollector(viewModel: CalendarViewModel, flag: Boolean) {
    viewModel.apply {
        // Flags go to eventChannel; request states go to stateFlow instead.
        viewModel.eventChannel.emit(flag)
    }
}
