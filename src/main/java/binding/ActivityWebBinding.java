/*
 * Holds a screen's views: the ConstraintLayout root, a print button, a PDFView and a WebView, so
 * one layout can show either a web page or a PDF. The constructor only stores them, and getView
 * returns the root.
 */
package binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.view.ViewProvider;

/**
 * Binding of the activity_web layout.
 */
public final class ActivityWebBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final FloatingActionButton printButton;
    /**
     * PDFView comes from the barteksc pdfviewer library.
     */
    public final PDFView pdfView;
    public final WebView webView;

    public ActivityWebBinding(ConstraintLayout rootView, FloatingActionButton printButton, PDFView pdfView,
            WebView webView) {
        this.rootView = rootView;
        this.printButton = printButton;
        this.pdfView = pdfView;
        this.webView = webView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
