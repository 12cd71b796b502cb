/*
 * Sends a push notification. It marks mutableEvents as loading, builds a JSON request of centre,
 * user, token and message fields, and adds MessageFor through JsonBuilderUtil. It then runs the
 * request through the repository's caller and emits the result into mutableEvents.
 */
package app.push

import app.ui.common.emitState
import au.com.dortelio.ui.pushnoti.PushViewModel
import json.JsonRequestFactory
import app.shimmer.wrap.JsonBuilderUtil
import state.UiState

suspend fun sendNotificationJob(
   pushNotiViewModel: PushViewModel,
   centreId: String,
   userId: String,
   cardHolder: String,
   centre: String,
   message: String,
   messageFor: String
) {
    // Loading is emitted before the request, so observers see it while the suspending call runs.
    pushNotiViewModel.mutableEvents.emit(UiState(isLoading = true))
    val request = JsonRequestFactory.create(pushNotiViewModel.repository).apply {
        addProperty("CentreId", centreId)
        addProperty("Centre", centre)
        addProperty("UserId", userId)
        // The cardHolder argument is sent under the Token key.
        addProperty("Token", cardHolder)
        addProperty("Message", message)
    }
    val requestcentre = pushNotiViewModel.repository.caller.executeSuspending(
        SendNotificationRequest(
            pushNotiViewModel.repository.caller,
            JsonBuilderUtil.addPropertyAndWrap(request, "MessageFor", messageFor, "notification", request)
        )
    )
    pushNotiViewModel.apply {
        emitState(mutableEvents, requestcentre)
    }
}
