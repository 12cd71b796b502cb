package app.adapter

import app.api.BaseRequest
import app.core.CompositeHolder
import app.sync.EventRequests
import au.com.dortelio.ui.calendar.CalendarViewModel
import kotlinx.coroutines.flow.Flow
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.media2.MediaWrapper
import au.com.dortelio.entity.CalendarEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The calendar's PDF link load, as CalendarFragment calls it: the request states of the link. */
class CalendarEvents(private val requests: EventRequests) {
    @Suppress("UNCHECKED_CAST")
    fun fetchEvents(centreId: String, userId: String, token: String): Flow<BaseRequest> = flow {
        val wrapper = requests.source.delegate as MediaWrapper
        emit(EmptyRequest())
        val result = wrapper.calendarPdfRequest(centreId, userId, token)
        emit(
            if (result is ObjectRequest) ObjectRequest((result.payload as List<CalendarEntity>?)?.firstOrNull()?.eventsPdf ?: "")
            else result
        )
    }.flowOn(Dispatchers.IO)
}

/** The calendar's PDF link requests, over the view model's data source. */
val CalendarViewModel.eventsRepository: CalendarEvents
    get() = CalendarEvents(EventRequests(CompositeHolder(repository.mediaWrapper), 0))
