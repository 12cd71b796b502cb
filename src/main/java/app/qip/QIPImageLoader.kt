/*
 * Streams a document from a URL into the activity's PDF view and sets load and error callbacks
 * before starting the load. QIPImageLoader is the coroutine block that runs this in its launching
 * scope. Failures while opening or configuring switch to the main dispatcher to report the error.
 */
package app.qip

import app.binding.ActivityQipBinding
import au.com.dortelio.ui.qip.QIPActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.coroutines.Continuation

internal suspend fun CoroutineScope.loadQipImage(activity: QIPActivity, url: String) {
            try {
                // A malformed URL or a failed connection throws here and goes to the catch below.
                val configurator = (activity.getBinding() as ActivityQipBinding).documentView.fromInputStream(URL(url).openStream())
                configurator.onLoadListener = OnLoadCompleteListener { QipResultHandler(activity).hideProgressDialog() }
                configurator.onErrorListener = OnErrorListener(QipResultHandler(activity)::onError)
                // Both listeners are set before load, so neither callback is missed.
                configurator.load()
            } catch (e: Exception) {
                // Loading failed: report back on the main thread
                withContext(Dispatchers.Main, QipErrorContinuation(activity, null) as suspend CoroutineScope.() -> Unit)
            }
}

/** Loads the QIP document at [url] into the activity in the scope it is launched in. */
class QIPImageLoader(private val activity: QIPActivity, private val url: String, continuation: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadQipImage(activity, url)
}
