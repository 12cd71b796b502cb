/*
 * Turns a ws: or wss: URL into an HTTP request and suspends until the OkHttp call finishes,
 * resuming through ContinuationCallback. Cancelling the coroutine cancels the call.
 */
package websocket

import callback.ContinuationCallback
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

suspend fun WebSocketHttpUpgradeCall(webSocketUrl: String,httpClient: Call.Factory): Any {

    // Map WebSocket schemes to their HTTP equivalents before parsing the URL.
    var webSocketUrl = webSocketUrl
    if (webSocketUrl.startsWith("ws:", ignoreCase = true)) {
        webSocketUrl = "http:" + webSocketUrl.substring(3)
    } else if (webSocketUrl.startsWith("wss:", ignoreCase = true)) {
        webSocketUrl = "https:" + webSocketUrl.substring(4)
    }

    // toHttpUrl throws IllegalArgumentException for any URL that is still not http or https.
    val request = Request.Builder().url(webSocketUrl.toHttpUrl()).build()

    val call = httpClient.newCall(request)


    return suspendCancellableCoroutine { continuation ->
        //cancel call if coroutine job is cancelled
        continuation.invokeOnCancellation {
            call.cancel()
        }
        call.enqueue(
            ContinuationCallback(
                continuation
            )
        )
    }
}
