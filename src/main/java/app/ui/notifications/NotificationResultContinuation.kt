package app.ui.notifications

import au.com.dortelio.ui.notifications.NotificationsViewModel
import app.api.BaseRequest
import app.ui.common.emitState

/**
 * Passes the loaded response to the shared state emitter on notificationsFlow.
 */
suspend fun notificationResultContinuation(model: NotificationsViewModel, response: BaseRequest) {
    emitState(model, model.notificationsFlow, response)
}
