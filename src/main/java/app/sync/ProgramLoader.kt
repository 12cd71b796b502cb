package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import au.com.dortelio.entity.ProgramEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the activity program for the selected date; emits the first entry as a model,
 * or null when there is none.
 */
class ProgramLoader(
    private val services: NotificationService,
    private val token: String,
    private val centreId: String,
    private val classId: String,
    private val selectedDate: String
) {
    suspend fun FlowCollector<Any>.emitRequests() {
        emit(EmptyRequest())

        val apiConfig = services.apiConfig
        val response = apiConfig.mediaWrapper.execute(
            fetchProgramCall(apiConfig.mediaWrapper, token, centreId, classId, selectedDate)
        )
        when (response) {
            is ObjectRequest -> {
                // Only the first program is used; a null or empty payload both give null.
                val entity = (response.payload as List<ProgramEntity>?)
                    ?.takeIf { it.isNotEmpty() }?.get(0)
                // A missing program still emits an ObjectRequest, carrying null, so it stays apart
                // from the failure branch that forwards key and label.
                emit(ObjectRequest(entity?.let { EntityMapper.toProgramModel(it) }))
            }
            else -> emit(IdNameRequest(response.key, response.label))
        }
    }
}
