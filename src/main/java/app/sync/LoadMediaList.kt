/*
 * Fetches media for a staff member and emits it wrapped in a GetMessagesResult. loadMediaList
 * emits an EmptyRequest and executes a MediaListCall through the factory's MediaWrapper. On
 * success it emits a one-element list, or a null list when the payload is null. Failures become an
 * IdNameRequest carrying only the label. LoadMediaList is a suspend function object that forwards
 * its fields to loadMediaList.
 */
package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.messageboard.GetMessagesResult
import app.mapper.EntityMapper
import app.media2.MediaListCall
import au.com.dortelio.entity.MediaEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

suspend fun FlowCollector<BaseRequest>.loadMediaList(
    rosterRequestFactory: RosterRequestFactory,
    centreId: String,
    userId: String,
    token: String,
    staffId: String,
) {
    emit(EmptyRequest())
    val mediaWrapper = rosterRequestFactory.api.mediaWrapper
    val response = mediaWrapper.execute(
        MediaListCall(
            mediaWrapper = mediaWrapper,
            centreId = centreId,
            userId = userId,
            token = token,
            staffId = staffId
        )
    )

    when (response) {
        is ObjectRequest -> {
            val payload = response.payload

            // A non-null payload is cast to a single MediaEntity, so the result list holds at most
            // one item, and the false flag is the same in both branches.
            if (payload != null) emit(
                ObjectRequest(GetMessagesResult(
                        arrayListOf(EntityMapper.toMedia(payload as MediaEntity)),
                        false
                    )
                )
            ) else emit(
                ObjectRequest(GetMessagesResult(
                        null,
                        false
                    )
                )
            )
        }

        else -> emit(
            IdNameRequest(null, response.label)
        )
    }
}

class LoadMediaList(
    private val factory: RosterRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val messageId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * messageId is passed in the staffId position of loadMediaList.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.loadMediaList(factory, centreId, userId, token, messageId)
}
