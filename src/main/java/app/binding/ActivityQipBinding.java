/*
 * Holds the views of activity_qip, all passed in: the logo and title, text views for the overview,
 * description, last update, summary, notes and comments, plus a scroll view, a PDF view and a web
 * view. Two fields are second names for objects already held, so code using either name reaches
 * the same view.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.PDFView;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.RectangleImageView;

import app.view.ViewProvider;

/**
 * Binding of activity_qip.
 */
public final class ActivityQipBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RectangleImageView imvLogo;
    public final CustomTextView tvTitle;
    public final CustomTextView tvOverview;
    public final CustomTextView tvDescription;
    public final CustomTextView tvLastUpdated;
    public final CustomTextView tvSummary;
    public final CustomTextView tvNotes;
    public final CustomTextView tvComments;
    public final LinearLayout llRoot, qaContainer;
    public final ScrollView layoutContent;
    public final PDFView pdfLayout, documentView;
    public final WebView webView;

    public ActivityQipBinding(LinearLayout rootView, RectangleImageView imvLogo, CustomTextView tvTitle,
            CustomTextView tvOverview, CustomTextView tvDescription, CustomTextView tvLastUpdated,
            CustomTextView tvSummary, CustomTextView tvNotes, CustomTextView tvComments, LinearLayout llRoot,
            ScrollView layoutContent, PDFView pdfLayout, WebView webView) {
        this.rootView = rootView;
        this.imvLogo = imvLogo;
        this.tvTitle = tvTitle;
        this.tvOverview = tvOverview;
        this.tvDescription = tvDescription;
        this.tvLastUpdated = tvLastUpdated;
        this.tvSummary = tvSummary;
        this.tvNotes = tvNotes;
        this.tvComments = tvComments;
        // qaContainer is llRoot itself, not a separate container, so views added through one name
        // appear under the other.
        this.llRoot = this.qaContainer = llRoot;
        this.layoutContent = layoutContent;
        // documentView and pdfLayout are one PDFView, so loading a document through either name
        // replaces what the other shows.
        this.pdfLayout = this.documentView = pdfLayout;
        this.webView = webView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
