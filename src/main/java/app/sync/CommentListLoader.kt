/*
 * Fetches one page of a post's comments as a flow: a loading marker first, then the mapped comment
 * models or an error request. The class is itself a suspend function over a FlowCollector, so
 * invoking it forwards every emission of the inner flow to that collector.
 */
package app.sync

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import au.com.dortelio.entity.CommentEntity
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import kotlinx.coroutines.flow.flow
import app.mapper.EntityMapper

/**
 * Flow-based comment list loader.
 *
 * Fetches comments for a post: shows loading, collects entities, maps to models.
 */
class CommentListLoader(
    private val client: PostRequestFactory,
    private val formId: String,
    private val centreId: String,
    private val token: String,
    private val pageNumber: Int,
    private val pageSize: Int,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(flow {
        emit(EmptyRequest())
        val api = client.repository.mediaWrapper
        api.execute {
            api.getPostComments(formId, centreId, token, pageNumber, pageSize)
        }.also { request ->
            when (request) {
                is ObjectRequest -> {
                    // A null payload is passed on as ObjectRequest(null), not as an empty list;
                    // otherwise each CommentEntity becomes one model.
                    val entities = request.payload as List<CommentEntity>?
                    emit(ObjectRequest(entities?.map { EntityMapper.toModel(it) }))
                }

                else -> {
                    // Any result that is not an ObjectRequest is emitted again with its key and
                    // label.
                    emit(IdNameRequest(request.key, request.label))
                }
            }
        }
    })
}
