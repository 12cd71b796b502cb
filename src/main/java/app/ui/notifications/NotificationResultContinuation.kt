/*
 * Forwards each BaseRequest to emitState together with the view model and its notificationsFlow.
 * The class binds the model so the function can be passed wherever a suspend (BaseRequest) -> Unit
 * is expected.
 */
package app.ui.notifications

import au.com.dortelio.ui.notifications.NotificationsViewModel
import app.api.BaseRequest
import app.ui.common.emitState
import kotlin.coroutines.Continuation

suspend fun notificationResultContinuation(model: NotificationsViewModel, response: BaseRequest) {
    emitState(model, model.notificationsFlow, response)
}

/** Hands each request of the flow it collects to notificationResultContinuation. */
class NotificationResultContinuation(private val model: NotificationsViewModel, continuation: Continuation<*>?) : suspend (BaseRequest) -> Unit {
    override suspend fun invoke(request: BaseRequest) = notificationResultContinuation(model, request)
}
