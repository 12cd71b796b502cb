/*
 * Wraps a card-adding API call in a cold flow that first emits an EmptyRequest and then exactly
 * one ObjectRequest holding a Boolean.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.ObjectRequest
import app.media2.AddCardRequest
import app.media2.MediaWrapper as ApiClient
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddCardRequester(
    private val repository: NotificationService,
    private val payload: JsonObject
) {
    fun request(): Flow<BaseRequest> = flow {
        emit(EmptyRequest())
        val apiClient = repository.api.apiHelper
        val response = apiClient.safeApiCall(
            AddCardRequest(apiClient, payload)
        )
        // Any failure collapses to false, so the error key and label are dropped. A null payload
        // or any result other than "card_added" also gives false.
        if (response !is ObjectRequest) {
            emit(ObjectRequest(false))
            return@flow
        }
        val entity = response.payload as BaseEntity?
        emit(ObjectRequest(entity?.result == "card_added"))
    }
}
