/*
 * Holds the document detail screen's views: a PDF viewer and a WebView for the document, a list of
 * its media, and floating buttons to print it or open it in a browser, all under a RelativeLayout
 * root that getView returns. The constructor only stores them, and nothing here chooses which
 * viewer is shown.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

/**
 * Binding of the activity_document_detail layout.
 */
public final class ActivityDocumentDetailBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final FloatingActionButton btnOpenBrowser;
    public final FloatingActionButton btnPrint;
    public final RecyclerView revMedias;
    public final PDFView viewPdf;
    public final WebView webView;

    public ActivityDocumentDetailBinding(RelativeLayout rootView, FloatingActionButton btnOpenBrowser,
            FloatingActionButton btnPrint, RecyclerView revMedias, PDFView viewPdf, WebView webView) {
        this.rootView = rootView;
        this.btnOpenBrowser = btnOpenBrowser;
        this.btnPrint = btnPrint;
        this.revMedias = revMedias;
        this.viewPdf = viewPdf;
        this.webView = webView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
