package app.sync

import app.api.BaseRequest
import app.api.EmptyRequest
import app.api.IdNameRequest
import app.api.ObjectRequest
import json.JsonRequestFactory
import app.message.PinnedMessage
import app.shimmer.wrap.JsonBuilderUtil
import au.com.dortelio.domain.model.MessageModel
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits EmptyRequest first, then one ObjectRequest or one IdNameRequest.
 */
suspend fun FlowCollector<BaseRequest>.pinMessage(
    repository: CommunityService,
    centreId: String,
    userId: String,
    token: String,
    message: MessageModel
) {
    emit(EmptyRequest())

    val api = repository.api
    val body = JsonRequestFactory.json(api)
    body.addProperty("Token", token)
    body.addProperty("UserId", userId)
    body.addProperty("Id", message.id)
    val pinned = JsonBuilderUtil.addPropertyAndWrap(body, "CentreId", centreId, "message", body)
    val remote = api.remote
    when (val data = remote.safeApiCall { remote.pinMessage(pinned) }) {
        is ObjectRequest -> {
            val mark = data.payload as? BaseEntity
            // Only the exact result "message_pinned" counts as pinned; a null or other payload
            // gives false, still wrapped with the original message.
            val isPin = mark?.result == "message_pinned"
            val pinnedMsg = PinnedMessage(isPin, message)
            emit(ObjectRequest(pinnedMsg))
        }

        else -> emit(IdNameRequest(data.key, data.label))
    }
}
