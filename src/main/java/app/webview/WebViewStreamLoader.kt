/*
 * Loads a PDF from a URL into the activity's pdfView as an input stream. A StreamCallback tied to
 * the activity handles the load and error events. Any exception thrown while the stream is being
 * set up is shown with showLoadError on the main thread.
 */
package app.webview

import binding.ActivityWebBinding
import au.com.dortelio.ui.browser.WebViewActivity
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class WebViewStreamLoader(
    private val activity: WebViewActivity,
    private val url: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so invoking this object behaves like calling load directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        try {
            // The cast throws if the activity's binding is not an ActivityWebBinding, and the
            // catch below handles that.
            val binding = activity.binding as ActivityWebBinding
            // A malformed URL or a failure to open the connection throws here, before any listener
            // is attached.
            binding.pdfView.fromInputStream(URL(url).openStream()).apply {
                onLoadListener = StreamCallback(activity)
                onErrorListener = StreamCallback(activity)
                load()
            }
        } catch (e: Exception) {
            // Opening or reading the stream failed; report it on the main thread
            withContext(Dispatchers.Main) {
                showLoadError(activity)
            }
        }
    }
}
