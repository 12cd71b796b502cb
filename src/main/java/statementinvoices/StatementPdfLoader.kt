package statementinvoices

import au.com.dortelio.R
import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import databinding.StatementInvoicesBinding
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the statement PDF at [url] in the screen's PDF view; the loading indicator goes once it is
 * shown, and a PDF that can't be read is reported.
 */
class StatementPdfLoader(
    private val activity: StatementInvoicesActivity,
    private val url: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val stream = URL(url).openStream()
            withContext(Dispatchers.Main) {
                val configurator = (activity.binding as StatementInvoicesBinding).pdfView.fromInputStream(stream)
                configurator.onLoadListener = OnLoadCompleteListener { activity.hideLoading() }
                configurator.onErrorListener = OnErrorListener { showError() }
                configurator.load()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showError() }
        }
    }

    private fun showError() {
        activity.hideLoading()
        activity.showErrorRes(R.string.error_try_again)
    }
}
