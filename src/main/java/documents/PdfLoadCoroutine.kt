package documents

import app.document.detail.ErrorShowContinuation
import au.com.dortelio.R
import au.com.dortelio.ui.documents.details.DocumentDetailActivity
import bindings.ActivityDocumentDetailBinding
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the document's PDF (documentUrl) in the screen's PDF view. It runs off the main thread:
 * the file is read from the URL and rendered there, and the loading ends once the pages show. A
 * document that can't be read or shown ends the loading with an error.
 */
class PdfLoadCoroutine(private val activity: DocumentDetailActivity, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val listener = object : OnLoadCompleteListener, OnErrorListener {
            override fun loadComplete(nbPages: Int) = activity.hideLoading()

            override fun onError(t: Throwable) {
                activity.hideLoading()
                activity.showErrorRes(R.string.error_try_again)
            }
        }
        try {
            val configurator = (activity.binding as ActivityDocumentDetailBinding).viewPdf
                .fromInputStream(URL(activity.documentUrl).openStream())
            configurator.onLoadListener = listener
            configurator.onErrorListener = listener
            configurator.load()
        } catch (e: Exception) {
            // The first commit's error body: the retry message, then the loading hidden.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, ErrorShowContinuation(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
