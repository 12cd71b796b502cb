package app.sync

import app.api.EmptyRequest
import app.api.ObjectRequest
import app.board.ListUpdateResult
import au.com.dortelio.entity.BaseEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Sends a list update and emits whether the server confirmed it.
 */
class ListUpdateSender(
    private val token: String,
    private val userId: String,
    private val centreId: String,
    private val roomId: String,
    private val listName: String,
    private val date: String,
    private val services: PostDetailRequestFactory,
    private val listType: Int,
    continuation: Continuation<*>? = null
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitRequests()

    suspend fun FlowCollector<Any>.emitRequests() {
        emit(EmptyRequest())

        // The board screen passes centre id, user id, token, board id, title and list id, in the
        // order of the six strings above.
        val request = jsonBody("list", "CentreId" to token, "UserId" to userId, "Token" to centreId, "BoardId" to roomId, "Title" to listName, "Id" to date)
        val apiConfig = services.repository

        // A failed call also emits an ObjectRequest, holding only false, so this class never emits
        // an error request.
        when (val response = apiConfig.mediaWrapper.execute(
            updateListCall(apiConfig.mediaWrapper, request)
        )) {
            is ObjectRequest -> {
                // Only "list_updated" counts as updated; a null payload counts as not updated.
                val updated = (response.payload as BaseEntity?)?.result == "list_updated"
                emit(ObjectRequest(ListUpdateResult(listType, listName, updated)))
            }
            else -> emit(ObjectRequest(ListUpdateResult(false)))
        }
    }
}
