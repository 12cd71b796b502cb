/*
 * Fetches one range of medications, from startIndex to endIndex, for a centre, class and date, and
 * emits the outcome to a flow collector. Each invocation first emits an EmptyRequest and then
 * executes the call through the API's media wrapper. An ObjectRequest response becomes a
 * GetMedicationsResult, and any other response becomes an IdNameRequest that carries the response
 * label.
 */
package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.medications.GetMedicationsResult
import au.com.dortelio.entity.MedicationEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads a page of medications and emits them mapped to models.
 */
class MedicationListLoader(
    private val services: NotificationService,
    private val token: String,
    private val centreId: String,
    private val classId: String,
    private val date: String,
    private val startIndex: Int,
    private val endIndex: Int,
    private val isActive: Boolean,
    continuation: Continuation<*>?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>): Unit = with(collector) {
        emit(EmptyRequest())

        val apiConfig = services.api
        val response = apiConfig.mediaWrapper.execute(
            fetchMedicationsCall(
                startIndex, endIndex, apiConfig.mediaWrapper,
                token, centreId, classId, date
            )
        )
        when (response) {
            is ObjectRequest -> {
                // The payload is cast unchecked to a list of entities; a null payload leaves items
                // null, so the result then holds null rather than an empty list.
                val items = (response.payload as List<MedicationEntity>?)?.map {
                    EntityMapper.toModel(it)
                }
                // isActive is copied into the result unchanged, alongside the mapped items.
                emit(ObjectRequest(
                    GetMedicationsResult(
                        items?.let { ArrayList(it) },
                        isActive
                    )
                ))
            }
            else -> emit(IdNameRequest(null, response.label))
        }
    }
}
