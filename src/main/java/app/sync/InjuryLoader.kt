/*
 * Holds four loaders that each run as a flow body over a ReportService. InjuryLoader emits a start
 * signal, runs InjuryCall and emits the first injury mapped to a model, or null. Its other
 * responses emit both their key and label. Each of the three Fetch classes hands collector.load
 * three things: the service's mediaWrapper, a mapper from the raw payload to models, and a block
 * that makes its call with the ids and the block's argument.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toInjuryModel
import au.com.dortelio.entity.GarnoToEntity
import app.remote.InjuryCall
import au.com.dortelio.entity.InjuryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import app.mapper.EntityMapper
import au.com.dortelio.entity.ReportEntity
import au.com.dortelio.entity.FormBuilderEntity

class InjuryLoader(
    private val service : ReportService,
    private val username  : String,
    private val userId  : String,
    private val centreId: String,
    private val injuryId : String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EmptyRequest())
        val response = service.api.delegate.execute(InjuryCall(
            service.api.delegate, username, userId, centreId, injuryId, null
        ))
        when (response) {
            is ObjectRequest -> {

                val e = response.payload as List<InjuryEntity>?

                val injury = when {
                    // Finding no injuries is not an error: an empty or null list emits
                    // ObjectRequest(null). Entries after the first are ignored.
                    e.isNullOrEmpty() -> null
                    else -> e.first().toInjuryModel()
                }

                collector.emit(ObjectRequest(injury))
            }

            else -> collector.emit(
                IdNameRequest(
                    response.key, response.label
                )
            )
        }
    }
}

// The parent's children's attendances on one date.
class FetchByDateCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val date: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each ReportEntity in the payload is mapped one to one. The safe call turns a null payload
     * into a null result instead of an empty list.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<ReportEntity>?)?.map { e -> EntityMapper.toModel(e) } }) {
            t1(centreId, userId, token, date, it)
        }
}

// A child's goals (variant 6, the goals screen's).
class FetchItemsCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val childId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * This has the same shape as the date fetch, with GarnoToEntity items mapped through
     * mapGarnoTo.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<GarnoToEntity>?)?.map { e -> EntityMapper.mapGarnoTo(e) } }) {
            p3(centreId, userId, token, childId, it)
        }
}

// One builder form, or null.
class FetchFormCoroutine(
    private val service: ReportService,
    private val centreId: String, private val userId: String, private val token: String, private val formId: String,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Only the first FormBuilderEntity is mapped, so an empty list gives the same null as a
     * missing payload.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.load(service.api.mediaWrapper, { (it as List<FormBuilderEntity>?)?.firstOrNull()?.let { e -> EntityMapper.toFormBuilderModel(e) } }) {
            L1(centreId, userId, token, formId, it)
        }
}
