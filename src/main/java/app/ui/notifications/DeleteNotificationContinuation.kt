/*
 * Deletes one notification through the API and reports progress on the view model's statusFlow. It
 * emits a loading state, builds a form with the notification id, user id and token, wraps it with
 * the centre id, calls the data source, and emits the item's position when the result is an
 * ObjectRequest.
 */
package app.ui.notifications

import au.com.dortelio.ui.notifications.NotificationsViewModel
import json.JsonRequestFactory
import app.media2.MediaWrapper
import app.api.ObjectRequest
import state.UiState
import app.shimmer.wrap.JsonBuilderUtil

suspend fun deleteNotificationContinuation(
    model: NotificationsViewModel,
    centreId: String,
    userId: String,
    token: String,
    notificationId: String,
    position: Int
) {
    model.statusFlow.emit(UiState(isLoading = true))
    val repository = model.repository
    val form = JsonRequestFactory.newRequestBody(repository)
    form.addProperty("Id", notificationId)
    form.addProperty("UserId", userId)
    form.addProperty("Token", token)
    val body = JsonBuilderUtil.wrapBody(form, "CentreId", centreId, "notification", form)
    // The cast throws if the repository's data source is not a MediaWrapper.
    val dataSource = repository.dataSource as MediaWrapper
    val baseResult = dataSource.api { K0(body, it) }
    if (baseResult is ObjectRequest) {
        model.statusFlow.emit(UiState(data = position))
    }
    model.statusFlow.emit(UiState(errorMessage = baseResult.label))
}
