package jalrorio

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import au.com.dortelio.R
import au.com.dortelio.ui.viewpdf.ViewPdfUrlActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener

/** Ends the payslip screen's loading once the PDF is shown; a PDF that can't be shown falls back. */
class PdfListener(private val activity: ViewPdfUrlActivity) : OnLoadCompleteListener, OnErrorListener {
    override fun loadComplete(nbPages: Int) {
        activity.hideLoading()
    }

    override fun onError(t: Throwable) {
        loadFallback(activity)
    }
}

/**
 * When the PDF can't be read in place, hands its URL to another app that can show it; without one
 * the user is told to try again.
 */
fun loadFallback(activity: ViewPdfUrlActivity) {
    activity.hideLoading()
    val url = activity.intent?.getStringExtra("payslip_view_pdf_url")
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        activity.showErrorRes(R.string.error_try_again)
    }
}
