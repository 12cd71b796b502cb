/*
 * Shows a page named by intent extras, either as a PDF or in a WebView, under a toolbar whose
 * buttons depend on those extras and on the stored user type. onInitData reads the extras, sets
 * the title and the left icon, and decides whether the right button becomes a feedback button. It
 * then loads the URL: addresses ending in .pdf go to the PDF view through a WebViewStreamLoader,
 * and anything else goes to the WebView with webViewClient. Back presses step back through the
 * WebView's history first, and showErrorScreen opens FeedbackActivity carrying customProgramId.
 */
package au.com.dortelio.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.view.CustomTextView;

import binding.ActivityWebBinding;
import app.binding.ToolbarBinding;
import app.convert.AppPreferences;
import app.board.MultiClickListener;
import app.view.ViewProvider;
import webview.CustomWebViewClient;
import app.webview.WebViewStreamLoader;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import text.StringUtils;

import coroutines.IoDispatcher;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import views.ViewFinder;

public final class WebViewActivity extends BaseActivity<ActivityWebBinding> {
    
    /**
     * Created once in the constructor and installed on the WebView for every non-PDF load.
     */
    public final CustomWebViewClient webViewClient;
    
    /**
     * Set in attachBaseContext before the super call, so it holds the base context handed to this
     * activity.
     */
    public Context attachedContext;
    
    /**
     * Read from the intent in onInitData. A non-empty value combined with a parent user type turns
     * the right toolbar button into a feedback icon, and showErrorScreen forwards the value.
     */
    public String customProgramId;
    
    /**
     * Picks the left toolbar icon: menu when true, back arrow otherwise.
     */
    public boolean haveMenu;
    
    public static final int defaultFlag = 0;

    @Override()
    public final ViewProvider createBinding() {
        // The required views are looked up in a fixed order: toolbar, print button, PDF view, then
        // WebView. i is updated before each lookup, so when a view is missing the exception names
        // that view's ID. For example, if the toolbar exists but the print button does not, i
        // still holds web_btn_print when the throw is reached.
        View rootView = getLayoutInflater().inflate(LayoutRes.activity_web, null, false);
        int i = IdRes.layout_toolbar;
        View toolbarExist = ViewFinder.findView(i, rootView);
        if (toolbarExist != null) {
            ToolbarBinding.bind(toolbarExist);
            i = IdRes.web_btn_print;
            FloatingActionButton floatingActionButton = (FloatingActionButton)ViewFinder.findView(i, rootView);
            if (floatingActionButton != null) {
                i = IdRes.web_view_pdf;
                PDFView pdfView = (PDFView)ViewFinder.findView(i, rootView);
                if (pdfView != null) {
                    i = IdRes.web_view_wv;
                    WebView webView = (WebView)ViewFinder.findView(i, rootView);
                    if (webView != null) {
                        return new ActivityWebBinding((ConstraintLayout)rootView, floatingActionButton, pdfView, webView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override()
    public final void hideKeyboardAndFinish() {
        finish();
    }

    @Override()
    public final void showErrorScreen() {
        Intent intent = new Intent((Context)this, FeedbackActivity.class);
        // The program id goes into the intent as read, including null when the extra was absent.
        intent.putExtra("intent_curriculum_program_id", customProgramId);
        startActivity(intent);
    }

    @Override()
    public final void onInitData(final Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("intent_web_url");
        String title = getIntent().getStringExtra("intent_web_title");
        boolean isPrint = getIntent().getBooleanExtra("intent_web_print", false);
        haveMenu = getIntent().getBooleanExtra("intent_have_menu", false);
        customProgramId = getIntent().getStringExtra("intent_web_custom_program");
        ((CustomTextView)(getToolbarBinding().titleText)).setText((CharSequence)title);
        ((AppCompatImageButton)(getToolbarBinding().leftActionButton)).setImageResource(haveMenu ? DrawableRes.ic_action_menu : DrawableRes.ic_action_back);
        // A null preference store leaves storedUserType null, and a null storedUserType leaves
        // userType at its initial empty value.
        SharedPreferences preferences = AppPreferences.sharedPreferences;
        String userType = "";
        String storedUserType;
        if (preferences != null) {
            storedUserType = preferences.getString("pref_user_type", "");
        } else {
            storedUserType = null;
        }
        if (storedUserType != null) {
            userType = storedUserType;
        }
        // An empty user type counts as a parent
        boolean isParent;
        // Any non-empty value that StringUtils does not match to "parent", such as "teacher",
        // makes isParent false.
        if (userType.length() != 0 && !StringUtils.equalsIgnoreCase(userType, "parent", true)) {
            isParent = false;
        } else {
            isParent = true;
        }
        // The feedback icon is set only for parents with a non-empty program id. Otherwise the
        // right button is made INVISIBLE (4), so the toolbar keeps its slot.
        if (isParent && customProgramId != null && customProgramId.length() != 0) {
            AppCompatImageButton feedbackButton = (AppCompatImageButton)(getToolbarBinding().rightActionButton);
            feedbackButton.setImageResource(DrawableRes.ic_action_feedback);
        } else {
            ((AppCompatImageButton)(getToolbarBinding().rightActionButton)).setVisibility(4);
        }
        boolean isUrlEmpty;
        if (url != null && url.length() != 0) {
            isUrlEmpty = false;
        } else {
            isUrlEmpty = true;
        }
        // With a null or empty URL the method returns here, before showing loading, choosing a
        // view or setting up the print button.
        if (isUrlEmpty) {
            return;
        }
        showLoading();
        // For a PDF, the PDF view is shown and the WebView is set to GONE (8). The loader receives
        // this activity and the URL and is launched with IoDispatcher.IO.
        if (StringUtils.endsWith(url, ".pdf")) {
            ((ActivityWebBinding)getBinding()).pdfView.setVisibility(0);
            ((ActivityWebBinding)getBinding()).webView.setVisibility(8);
            ub1.F(com.bumptech.glide.d_2.J(this), IoDispatcher.IO, 0, new WebViewStreamLoader(this, url, null), 2);
        } else {
            ((ActivityWebBinding)getBinding()).pdfView.setVisibility(8);
            ((ActivityWebBinding)getBinding()).webView.setVisibility(0);
            ((ActivityWebBinding)getBinding()).webView.getSettings().setDomStorageEnabled(true);
            ((ActivityWebBinding)getBinding()).webView.getSettings().setJavaScriptEnabled(true);
            ((ActivityWebBinding)getBinding()).webView.getSettings().setLoadWithOverviewMode(true);
            ((ActivityWebBinding)getBinding()).webView.getSettings().setUseWideViewPort(true);
            ((ActivityWebBinding)getBinding()).webView.getSettings().setSupportZoom(true);
            CustomWebViewClient customWebViewClient = webViewClient;
            ((ActivityWebBinding)getBinding()).webView.setWebViewClient(customWebViewClient);
            // The WebView's settings are applied before the clients and the URL. A fresh
            // WebChromeClient is made per load, and layer type 1 is LAYER_TYPE_SOFTWARE.
            WebChromeClient webChromeClient = new WebChromeClient();
            ((ActivityWebBinding)getBinding()).webView.setWebChromeClient(webChromeClient);
            ((ActivityWebBinding)getBinding()).webView.setLayerType(1, null);
            ((ActivityWebBinding)getBinding()).webView.loadUrl(url);
        }
        // The print button appears only when the print extra is true. Its listener gets 2, this
        // activity and the page title.
        if (isPrint) {
            ((ActivityWebBinding)getBinding()).printButton.setVisibility(0);
            ((ActivityWebBinding)getBinding()).printButton.setOnClickListener(new MultiClickListener(2,
                    this, title));
        }
    }

    @Override()
    public final void updateBackCallback(final OnBackPressedCallback callback) {
        // When the WebView has history, a press goes back one page. Otherwise the base class
        // handles it, and that is also the path in PDF mode, where the WebView loads nothing.
        if (((ActivityWebBinding)getBinding()).webView.canGoBack()) {
            ((ActivityWebBinding)getBinding()).webView.goBack();
        } else {
            super.updateBackCallback(callback);
        }
    }

    @Override()
    public final void attachBaseContext(final Context base) {
        attachedContext = base;
        super.attachBaseContext(base);
    }
    
    public WebViewActivity() {
        super();
        // Created with 0 and this activity before any lifecycle callback runs, so onInitData can
        // install it.
        this.webViewClient = new CustomWebViewClient(0, this);
    }
}
