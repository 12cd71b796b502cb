/*
 * A screen that has both a PDFView and a WebView, a print floating action button, and a filter row
 * with its text. The constructor stores each view as given, and getView returns the root
 * ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_statement_invoices layout.
 */
public final class StatementInvoicesBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final FloatingActionButton printButton;
    public final RelativeLayout llFilter;
    public final CustomTextView tvFilter;
    public final PDFView pdfView;
    public final WebView webView;

    /**
     * All six views are stored as passed, unchecked; the PDF view and the web view are both held
     * whichever one a caller uses.
     */
    public StatementInvoicesBinding(ConstraintLayout rootView, FloatingActionButton printButton,
            RelativeLayout llFilter, CustomTextView tvFilter, PDFView pdfView, WebView webView) {
        this.rootView = rootView;
        this.printButton = printButton;
        this.llFilter = llFilter;
        this.tvFilter = tvFilter;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
