/*
 * Binds a layout whose LinearLayout root holds a PDFView, found by id in bind. getView returns the
 * root so the screen can display it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_view_pdf, a PDF document.
 */
public final class ViewPdfBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final PDFView pdfView;

    public ViewPdfBinding(LinearLayout rootView, PDFView pdfView) {
        this.rootView = rootView;
        this.pdfView = pdfView;
    }

    public static ViewPdfBinding bind(View rootView) {
        // The root is cast directly, so binding a layout whose root is not a LinearLayout throws
        // ClassCastException.
        return new ViewPdfBinding((LinearLayout) rootView,
                (PDFView) ViewFinder.require(R.id.view_pdf_pdf_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
