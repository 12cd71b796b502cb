/*
 * Streams a PDF from the URL in the intent extra into the activity's pdfView, with a PdfListener
 * attached for both the load and the error callbacks.
 */
package jalrorio

import app.binding.ViewPdfBinding
import au.com.dortelio.ui.viewpdf.ViewPdfUrlActivity
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfStreamLoader(private val activity: ViewPdfUrlActivity) {

    suspend fun invokeSuspend() {
        try {
            val url = activity.intent?.getStringExtra("payslip_view_pdf_url")
            val configurator = (activity.binding as ViewPdfBinding).pdfView.fromInputStream(URL(url).openStream())
            configurator.onLoadListener = PdfListener(activity)
            configurator.onErrorListener = PdfListener(activity)
            configurator.load()
        } catch (e: Exception) {
            // Any exception from reading the extra, opening the stream or configuring the view
            // lands here, and loadFallback then runs on the main dispatcher.
            withContext(Dispatchers.Main) { loadFallback(activity) }
        }
    }

}
