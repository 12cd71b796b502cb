package app.adapter

import au.com.dortelio.ui.calendar.CalendarViewModel
import kotlin.coroutines.Continuation

suspend fun calendarFlagCollector(viewModel: CalendarViewModel, flag: Boolean) {
    viewModel.apply {
        // Flags go to eventChannel; request states go to stateFlow instead.
        viewModel.eventChannel.emit(flag)
    }
}

/**
 * The collector CalendarViewModel.saveMediaItems hands to onEach: each emitted value goes to the function above.
 */
class CalendarFlagCollector(
    private val viewModel: CalendarViewModel,
    continuation: Continuation<*>?
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        calendarFlagCollector(viewModel, value)
    }
}
