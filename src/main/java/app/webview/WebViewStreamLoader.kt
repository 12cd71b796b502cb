package app.webview

import binding.ActivityWebBinding
import au.com.dortelio.ui.browser.WebViewActivity
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebViewStreamLoader(
    private val activity: WebViewActivity,
    private val url: String,
) {
    /**
     * Casting the binding, opening the URL and loading share one try, so any exception thrown here
     * ends in showLoadError.
     */
    suspend fun load() {
        try {
            val binding = activity.binding as ActivityWebBinding
            binding.pdfView.fromStream(URL(url).openStream()).apply {
                loadCallback = StreamCallback(activity)
                errorCallback = StreamCallback(activity)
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
