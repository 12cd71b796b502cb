/*
 * Loads diary entries for a user, centre and date and emits them as mapped domain models, preceded
 * by an EmptyRequest. A failed call becomes an IdNameRequest carrying the response's key and
 * label, and nothing follows it.
 */
package app.sync

import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.entity.DiaryEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.mapper.EntityMapper
import app.media2.MediaWrapper as ApiClient
import app.media2.DiaryEntriesRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DiaryEntriesLoader(
    private val repository: CommunityService,
    private val userId: String,
    private val token: String,
    private val centreId: String,
    private val date: String,
    private val checkedModels: List<DiaryModel>?
) {
    fun load(): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        val apiClient = repository.api.apiHelper
        val response = apiClient.safeApiCall(
            DiaryEntriesRequest(apiClient, userId, token, centreId, date)
        )
        if (response !is ObjectRequest) {
            emit(IdNameRequest(response.key, response.label))
            return@flow
        }
        // A missing payload is treated as an empty list
        val payload = (response.payload as List<*>? ?: ArrayList<Any>()).map { it as DiaryEntity }
        // Entries whose id matches any previously checked model get isChecked set on the entity
        // before it is mapped. With checked ids [2, 5] and entries [1, 2, 3], only entry 2 is
        // marked. A null list leaves every entry as the server sent it.
        checkedModels?.let { checked ->
            for (entry in payload) {
                if (checked.any { it.id == entry.id }) {
                    entry.isChecked = true
                }
            }
        }
        emit(ObjectRequest(payload.map { EntityMapper.mapDiaryEntity(it) }))
    }
}
