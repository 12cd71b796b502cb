/*
 * Loads pages of media posts for a centre as flow steps. MediaListTask emits a loading marker,
 * fetches one page by media URL, user, page and page size, and emits the mapped list.
 * MediaListLoadContinuation instead goes through the api's mediaWrapper and picks one of two calls
 * by the filtered flag. It parses the raw response body into media entities and emits them as
 * posts. In both classes, a non-object response reaches the collector as an error or is forwarded
 * as is.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import au.com.dortelio.entity.MediaEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import app.convert.AppPreferences
import au.com.dortelio.R
import okhttp3.ResponseBody

class MediaListTask(
    private val repository: ReportService,
    private val mediaUrl: String,
    private val centreId: String,
    private val userId: String,
    private val page: Int,
    private val pageSize: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(state: FlowCollector<Any?>) {
        state.emit(EmptyRequest())
        val result = repository.api.fetchMediaList(
            mediaUrl = mediaUrl,
            centreId = centreId,
            userId = userId,
            page = page,
            pageSize = pageSize,
        )
        when (result) {
            is ObjectRequest -> {
                val entityValue = result.payload as List<MediaEntity>?
                val iconsList = entityValue?.map { item ->
                    EntityMapper.mapMedia(item)
                }
                // A null payload produces an empty list, so collectors never receive null on
                // success.
                state.emit(ObjectRequest(iconsList.orEmpty()))
            }

            else -> state.emit(
                IdNameRequest(
                    result.key,
                    result.label
                )
            )
        }
    }
}

// One page of the timeline: filtered (filter as sent) or the user's own kind of timeline.
class MediaListLoadContinuation(
    private val filtered: Boolean,
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val filter: String,
    private val limit: Int, private val skip: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val wrapper = service.api.mediaWrapper
        // An empty stored user type falls back to "parent" before it is sent to the unfiltered
        // call.
        val type = AppPreferences.getString("pref_user_type").ifEmpty { "parent" }
        // Both branches send "-" in place of an empty filter, so "" becomes "-" while "art" is
        // sent unchanged.
        val result = if (filtered) wrapper.api { H1(userId, token, centreId, filter.ifEmpty { "-" }, limit, skip, it) }
        else wrapper.api { z(type, userId, token, centreId, filter.ifEmpty { "-" }, limit, skip, it) }
        // Non-object results are forwarded unchanged rather than converted to an IdNameRequest.
        if (result !is ObjectRequest) return collector.emit(result)
        // When parse yields null, the invalid_user string resource is emitted instead of a list.
        val posts = (result.payload as ResponseBody?).parse<List<MediaEntity>>(MediaListTypeToken().type)
            ?: return collector.emit(IdNameRequest(R.string.invalid_user))
        collector.emit(ObjectRequest(posts.map(EntityMapper::toPost)))
    }
}
