/*
 * Fetches one page of library items through the session's media wrapper and converts each
 * LibraryEntity to its model. It emits a loading marker first and passes failures through
 * unchanged.
 */
package sync

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.library.details.toModel
import au.com.dortelio.entity.LibraryEntity
import app.media2.MediaWrapper
import app.sync.SessionRequestFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads a page of the library's items ([limit] from [skip], with [filter] and [sortBy]):
 * EmptyRequest, then the request's result.
 */
class LibraryItemsRequest(
    private val requests: SessionRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val filter: String,
    private val sortBy: String,
    private val limit: Int,
    private val skip: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        // The session's delegate must be a MediaWrapper; any other type makes this cast throw
        // ClassCastException.
        val media = requests.session.delegate as MediaWrapper
        val result = media.api { C1(userId, token, centreId, filter, sortBy, limit, skip, it) }
        // A null payload stays null inside the ObjectRequest rather than becoming an empty list.
        collector.emit(if (result is ObjectRequest) ObjectRequest((result.payload as List<*>?)?.map { (it as LibraryEntity).toModel() }) else result)
    }
}
