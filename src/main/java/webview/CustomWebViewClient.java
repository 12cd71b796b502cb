package webview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ui.common.FragmentView;

/**
 * The web view client of the browser, document, program, QIP and statement screens; caseId names
 * the screen. The screen shows its loading while a page loads.
 */
public final class CustomWebViewClient extends WebViewClient {
    public final int caseId;
    public final FragmentView view;

    public CustomWebViewClient(int caseId, FragmentView view) {
        this.caseId = caseId;
        this.view = view;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        view.showLoading();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        view.hideLoading();
    }
}
