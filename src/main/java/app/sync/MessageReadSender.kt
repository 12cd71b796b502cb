package app.sync

import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import app.message.MessageItem
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import json.JsonRequestFactory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Marks a message as read on the server.
 */
class MessageReadSender(
    private val owner: ReportService,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val staffName: String,
    private val message: MessageModel
) {
    suspend fun FlowCollector<Any>.emitRequests() {
        emit(EmptyRequest())

        val apiConfig = owner.api
        val messageId = message.id

        val request = JsonRequestFactory.createJsonFor(apiConfig).apply {
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("Id", messageId)
            addProperty("CentreId", centreId)
            addProperty("StaffName", staffName)
        }

        val params = JsonObject().apply {
            // The fields are sent nested under a single "message" key, not at the top level.
            add("message", request)
        }

        when (val response = apiConfig.mediaWrapper.execute(
            sendMessageCall(apiConfig.mediaWrapper, params)
        )) {
            is ObjectRequest -> {
                // Any result other than "read_confirmed", including a null payload, counts as not
                // read, yet still emits an ObjectRequest.
                val success = (response.payload as BaseEntity?)?.result == "read_confirmed"
                // The original message goes with the outcome so the collector can match them.
                emit(ObjectRequest(MessageItem(success, message)))
            }
            else -> emit(IdNameRequest(response.key, response.label))
        }
    }
}
