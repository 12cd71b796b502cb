/*
 * Emits the empty state, then either the first form entity the call returns, mapped to a form
 * model, or the call's error.
 */
package app.sync

import app.mapper.EntityMapper
import au.com.dortelio.entity.FormBuilderEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// One of the centre's forms with its questions.
class FormDetailsLoader(
    private val factory: MediaRequestFactory,
    private val centreId: String, private val userId: String, private val token: String, private val formId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * An empty or null list gives a null payload, still wrapped as a success.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(factory.host.mediaWrapper, { (it as List<FormBuilderEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toFormBuilderModel(e) } }) {
            L1(centreId, userId, token, formId, it)
        }
}
