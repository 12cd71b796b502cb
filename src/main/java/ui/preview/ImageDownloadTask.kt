package ui.preview

import au.com.dortelio.R
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import databinding.FragmentPreviewImageBinding
import refs.ValueHolder
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.withContext

/** Runs [download] in the scope it is launched in; the Java caller passes no continuation. */
class ImageDownloadTask(private val owner: MediaPreviewFragment, private val source: ValueHolder, continuation: Continuation<*>? = null) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = download()

    suspend fun download() {
        // A malformed URL, a failed stream or a bad binding cast all end up in the catch below.
        try {
            val processor = (owner.binding as FragmentPreviewImageBinding).viewPdfFile
                .fromInputStream(
                    URL(source.value as String)
                        .openStream()
                )
            processor.onLoadListener = ImageDownloadListener(owner)
            processor.onErrorListener = ImageDownloadListener(owner)
            processor.load()
        } catch (e: Exception) {
            // The error handler is switched onto the main dispatcher. The download itself stays on
            // the caller's dispatcher.
            withContext(Dispatchers.Main) { DownloadErrorHandler(owner).invoke() }
        }
    }
}

/** Ends the preview's loading once the PDF is shown; a PDF that can't be shown is reported. */
class ImageDownloadListener(private val owner: MediaPreviewFragment) : OnLoadCompleteListener, OnErrorListener {
    override fun loadComplete(nbPages: Int) {
        owner.hideLoading()
    }

    override fun onError(t: Throwable) {
        DownloadErrorHandler(owner).invoke()
    }
}

/** Reports a failed download and ends the preview's loading. */
class DownloadErrorHandler(private val owner: MediaPreviewFragment) {
    operator fun invoke() {
        owner.showErrorRes(R.string.error_try_again)
        owner.hideLoading()
    }
}
