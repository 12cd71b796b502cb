package au.com.dortelio.ui.viewpdf

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.ViewPdfBinding
import au.com.dortelio.R
import au.com.dortelio.ui.base.BaseActivity
import jalrorio.PdfStreamLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A PDF at a URL ("payslip_view_pdf_url"), read in place; one that can't be read goes to another
 * app (PdfStreamLoader, PdfListener).
 */
class ViewPdfUrlActivity : BaseActivity<ViewPdfBinding>() {

    override fun createBinding(): ViewPdfBinding =
        ViewPdfBinding.bind(layoutInflater.inflate(R.layout.activity_view_pdf, null, false))

    override fun onInitData(savedInstanceState: Bundle?) {
        screenName = "View PDF"
    }

    override fun onViewReady() {
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) { PdfStreamLoader(this@ViewPdfUrlActivity).invokeSuspend() }
    }
}
