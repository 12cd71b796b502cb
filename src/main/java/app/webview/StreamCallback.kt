package app.webview

import au.com.dortelio.R
import au.com.dortelio.ui.browser.WebViewActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/** Ends the web screen's loading once the PDF is shown; a PDF that can't be read is reported. */
class StreamCallback(private val activity: WebViewActivity) : OnLoadCompleteListener, OnErrorListener {
    override fun loadComplete(nbPages: Int) {
        activity.hideLoading()
    }

    override fun onError(t: Throwable) {
        showLoadError(activity)
    }
}

/** The PDF could not be opened or read: the loading ends and the user is told to try again. */
fun showLoadError(activity: WebViewActivity) {
    activity.hideLoading()
    activity.showErrorRes(R.string.error_try_again)
}
