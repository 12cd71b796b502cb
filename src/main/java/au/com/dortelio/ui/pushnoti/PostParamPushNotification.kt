package au.com.dortelio.ui.pushnoti

import androidx.lifecycle.viewModelScope
import app.push.sendNotificationJob
import com.google.android.gms.internal.ads.oi_2
import kotlinx.coroutines.launch

/**
 * Sends the message typed on the screen to the chosen receivers (messageFor) of the signed-in
 * user's centre; the states of the send reach the screen through events.
 */
fun PushViewModel.postParamPushNotification(messageFor: String, activity: PushNotificationActivity) {
    val message = activity.binding.pushEdtMsg.text.toString()
    viewModelScope.launch {
        sendNotificationJob(this@postParamPushNotification, oi_2.J(), oi_2.Y(), oi_2.W(), oi_2.K(), message, messageFor)
    }
}

/** The same send with every value given by the caller (the confirm dialog of DialogClickHandler). */
fun PushViewModel.submitNotifi(
    centreId: String, userId: String, token: String, centre: String, message: String, messageFor: String
) {
    viewModelScope.launch { sendNotificationJob(this@submitNotifi, centreId, userId, token, centre, message, messageFor) }
}
