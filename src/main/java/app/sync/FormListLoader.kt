/*
 * Fetches the form list for a centre and user. It emits EmptyRequest, then either an IdNameRequest
 * carrying the failed result's key and label, or the entities mapped to form builder models.
 */
package app.sync

import app.mapper.EntityMapper
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.media2.formListQuery
import au.com.dortelio.entity.FormBuilderEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class FormListLoader(
    private val source: PostDetailRequestFactory,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Passing a FlowCollector<Any?> where FlowCollector<BaseRequest> is expected compiles because
     * FlowCollector is contravariant in its type.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = load(collector)

    suspend fun load(savedState: FlowCollector<BaseRequest>) {
        savedState.emit(EmptyRequest())
        val api = source.repository
        val request = api.mediaWrapper.request(
            api.mediaWrapper.formListQuery(centreId, userId, token)
        )
        if (request !is ObjectRequest) {
            savedState.emit(IdNameRequest(request.key, request.label))
            return
        }
        // A null payload emits ObjectRequest(null), and an empty list emits an empty list.
        savedState.emit(
            ObjectRequest(
                (request.payload as List<FormBuilderEntity>?)?.map { EntityMapper.toFormBuilderModel(it) }
            )
        )
    }
}
