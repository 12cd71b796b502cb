package app.sync

import app.api.BaseRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.CalendarEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Does not emit EmptyRequest first. On success it emits the first entity's eventsPdf, or "" when
 * the list is null or empty.
 */
suspend fun FlowCollector<BaseRequest>.fetchCalendarPdf(
    repository: CommunityService,
    token: String,
    userId: String,
    centreId: String
) {

    val mediaWrapper = repository.api.mediaWrapper
    val apiResult = mediaWrapper.execute {
        mediaWrapper.calendarPdfRequest(token, userId, centreId)
    }

    when (apiResult) {
        is ObjectRequest ->
            emit(ObjectRequest((apiResult.payload as List<CalendarEntity>?)?.takeIf { it.isNotEmpty() }?.get(0)?.eventsPdf ?: ""))
        else ->
            emit(IdNameRequest(apiResult.key, apiResult.label))
    }
}
