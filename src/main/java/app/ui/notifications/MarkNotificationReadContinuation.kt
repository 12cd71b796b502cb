/*
 * Sends a mark-read request for one notification and reports progress on the view model's
 * filterFlow. The steps match deleteNotificationContinuation, with l2 as the API call: a loading
 * state, a form with id, user and token wrapped with the centre id, the call, then the position
 * when the result is an ObjectRequest. The class binds every argument up front as a suspend
 * CoroutineScope receiver, so whichever scope launches it runs the same request.
 */
package app.ui.notifications

import au.com.dortelio.ui.notifications.NotificationsViewModel
import json.JsonRequestFactory
import app.media2.MediaWrapper
import app.api.ObjectRequest
import state.UiState
import app.shimmer.wrap.JsonBuilderUtil
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun markNotificationReadContinuation(
    model: NotificationsViewModel,
    centreId: String,
    userId: String,
    token: String,
    notificationId: String,
    position: Int
) {
    model.filterFlow.emit(UiState(isLoading = true))
    val repository = model.repository
    val form = JsonRequestFactory.newRequestBody(repository)
    form.addProperty("Id", notificationId)
    form.addProperty("UserId", userId)
    form.addProperty("Token", token)
    val body = JsonBuilderUtil.wrapBody(form, "CentreId", centreId, "notification", form)
    val dataSource = repository.dataSource as MediaWrapper
    val baseResult = dataSource.api { l2(body, it) }
    if (baseResult is ObjectRequest) {
        model.filterFlow.emit(UiState(data = position))
    }
    model.filterFlow.emit(UiState(errorMessage = baseResult.label))
}

/** Marks the notification read in the scope it is launched in. */
class MarkNotificationReadContinuation(
    private val model: NotificationsViewModel, private val centreId: String, private val userId: String,
    private val token: String, private val notificationId: String, private val position: Int,
    continuation: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        markNotificationReadContinuation(model, centreId, userId, token, notificationId, position)
}
