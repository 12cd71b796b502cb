package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.toInjuryModel
import app.remote.InjuryCall
import au.com.dortelio.entity.InjuryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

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
                    // A missing or empty list emits ObjectRequest(null), not an error.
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
