/*
 * Sends a message-board message. When invoked, it builds a JSON object from the view model's
 * dataSource holder and adds the token, user, centre and staff name. It wraps that object under
 * "message", runs sendMessage through safeApiCall, and passes the result to emitState on
 * likesFlow.
 */
package app.messageboard

import au.com.dortelio.ui.messageboard.list.MessageListViewModel
import com.google.gson.JsonObject
import app.ui.common.emitState
import json.JsonRequestFactory
import kotlinx.coroutines.CoroutineScope
import app.media2.MediaWrapper as RemoteDataSource

class MessageBoardSendMessage(
    private val viewModel: MessageListViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val staffName: String,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val api = viewModel.dataSource
        val jsonObject = JsonRequestFactory.newJsonObject(api).apply {
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("CentreId", centreId)
            addProperty("StaffName", staffName)
        }
        // The request body carries the fields nested under "message".
        val body = JsonObject()
        body.add("message", jsonObject)
        // The cast throws ClassCastException if the holder's dataSource is not a MediaWrapper, so
        // this path requires that implementation.
        val dataSource = api.dataSource as RemoteDataSource
        val request = dataSource.safeApiCall { dataSource.sendMessage(body) }
        emitState(viewModel, viewModel.likesFlow, request)
    }
}
