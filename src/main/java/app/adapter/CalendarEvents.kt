package app.adapter

import app.api.BaseRequest
import app.core.CompositeHolder
import app.sync.EventRequests
import au.com.dortelio.ui.calendar.CalendarViewModel
import kotlinx.coroutines.flow.Flow

/** The calendar's PDF link load, as CalendarFragment calls it: the request states of the link. */
class CalendarEvents(private val requests: EventRequests) {
    @Suppress("UNCHECKED_CAST")
    fun fetchEvents(centreId: String, userId: String, token: String) =
        requests.fetchEvents(centreId, userId, token) as Flow<BaseRequest>
}

/** The calendar's PDF link requests, over the view model's data source. */
val CalendarViewModel.eventsRepository: CalendarEvents
    get() = CalendarEvents(EventRequests(CompositeHolder(repository.mediaWrapper), 0))
