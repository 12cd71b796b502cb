/*
 * Shows one document taken from a comma-separated list of file URLs. URLs that end in .pdf are
 * shown in a PDFView and loaded by a coroutine; any other URL is loaded into a WebView with
 * JavaScript enabled. onInitData either takes a SettingModel straight from the intent, then fills
 * the toolbar with bindToolbar and the content with setupViews2, or, when an id extra is present,
 * hands a fetch request to the DocumentDetailViewModel. setupObservers connects the view model's
 * state and event flows to DocumentDetailObserver instances. The fields document, documentUrl and
 * documentStaff are shared by the toolbar, the loader and the click handlers, and a tapped media
 * entry reloads the viewer through onItemAction.
 */
package au.com.dortelio.ui.documents.details;

import androidx.core.content.IntentCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.ui.activity.ActivityViewModelSource;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.domain.model.SettingModel;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.view.CustomTextView;

import bindings.ActivityDocumentDetailBinding;
import app.binding.ToolbarBinding;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;


import coroutines.IoDispatcher;

import app.document.detail.DocumentDetailClickListener;
import app.document.detail.DocumentDetailObserver;
import app.document.detail.DocumentDetailResultCallback;
import documents.DocumentFetchCoroutine;
import app.document.detail.DocumentMediaAdapter;
import documents.PdfLoadCoroutine;

import injection.CreationExtrasProvider;

import app.features.PagingDefaults;

import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import views.ViewFinder;

import app.listeners.ItemActionListener;

import navigation.Navigator;

import kotlin.jvm.internal.Reflection;

import json.JsonRequestFactory;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;

import text.StringUtils;

import app.view.ViewProvider;

import webview.CustomWebViewClient;

/**
 * This activity is passed to DocumentMediaAdapter as its listener, and onItemAction reloads the
 * viewer when it receives a String URL.
 */
public final class DocumentDetailActivity extends Hilt_DocumentDetailActivity<ActivityDocumentDetailBinding> implements ItemActionListener {

    /**
     * Not set in the constructor; onInitData assigns it from the intent extra, and bindToolbar,
     * setupViews2 and showErrorScreen read it without a null check.
     */
    public SettingModel document;
    /**
     * The URL currently shown; setupViews2 and onItemAction set it just before calling
     * loadDocument, which reads it.
     */
    public String documentUrl;
    /**
     * Read from the intent_document_staff extra with default 0; 1 hides the check and feedback
     * buttons, and any non-zero value makes showErrorScreen pass 3 instead of 2.
     */
    public int documentStaff;
    /**
     * Stored in attachBaseContext before the call to super.
     */
    public Context baseContext;
    /**
     * Resolves DocumentDetailViewModel on the first getValue, using this activity for the store,
     * factory and creation-extras producers.
     */
    public final ViewModelLazy viewModel$delegate;
    // The same lazy under the name the click listener reads.
    public final ViewModelLazy viewModelDelegate;
    public static final int defaultFlag = 0;
    /**
     * One client per activity, reused each time loadDocument points the WebView at a new URL.
     */
    public final CustomWebViewClient webViewClient;

    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * activity is started; results go to DocumentDetailResultCallback.
     */
    public final ActivityResultLauncher resultLauncher;


    public DocumentDetailActivity() {
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DocumentDetailViewModel.class), new ActivityViewModelSource(this, 25), new ActivityViewModelSource(this, 24), new CreationExtrasProvider(this, 27));
        this.viewModelDelegate = this.viewModel$delegate;
        this.webViewClient = new CustomWebViewClient(1, this);
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        this.resultLauncher = registerForActivityResult(contract, new DocumentDetailResultCallback(this));
    }

    @Override
    public final void attachBaseContext(Context base) {
        this.baseContext = base;
        super.attachBaseContext(base);
    }

    @Override
    public final void setupObservers() {
        // Both flows are observed with this activity as owner: the state flow goes to
        // DocumentDetailObserver variant 0 and the event flow to variant 1.
        com.bumptech.glide.d_2.e(((DocumentDetailViewModel) viewModel$delegate.getValue()).uiStateFlow).observe(this, new DocumentDetailObserver(this, 0));
        com.bumptech.glide.d_2.e(((DocumentDetailViewModel) viewModel$delegate.getValue()).eventFlow).observe(this, new DocumentDetailObserver(this, 1));
    }

    @Override
    public final void onItemAction(int action, View view, Object item) {
        ((ActivityDocumentDetailBinding) getBinding()).webView.removeAllViews();
        // The web view's children are cleared for every action, but only a String item replaces
        // documentUrl and triggers a reload; any other item leaves the current URL in place.
        if (item instanceof String) {
            documentUrl = (String) item;
            loadDocument();
        }
    }

    /**
     * Splits document.fileUrl on commas, drops empty entries at the end and picks a layout. With
     * no entries, the browser and print buttons are hidden and nothing loads. With one entry, the
     * media list is hidden. With several, the list is filled with a DocumentMediaAdapter. In the
     * last two cases the first entry is loaded and both buttons get click listeners.
     */
    public final void setupViews2() {
        List list = JsonRequestFactory.split(",", document.fileUrl);
        List headList = CollectionsKt.emptyList();
        // Drop the trailing empty entries of the comma-separated list
        if (!list.isEmpty()) {
            // The iterator starts past the end and walks back to the last non-empty entry;
            // nextIndex() then equals that entry's index, so take keeps it and everything before
            // it. For [a.pdf, b.jpg, ""], the first previous() returns "" and is skipped, the
            // second returns b.jpg with nextIndex() 1, and headList becomes [a.pdf, b.jpg]. Empty
            // entries before the last non-empty one are kept, and if every entry is empty headList
            // stays the empty list.
            ListIterator iterator = list.listIterator(list.size());
            while (iterator.hasPrevious()) {
                if (((String) iterator.previous()).length() != 0) {
                    headList = CollectionsKt.take((Iterable) list, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] strArr = (String[]) ((Collection) headList).toArray(new String[0]);
        ((AppCompatImageButton) getToolbarBinding().btnCheck).setOnClickListener(new DocumentDetailClickListener(this, 0));
        // The check button's listener is attached before this early return, so it still works when
        // there is nothing to show; 8 is View.GONE.
        if (strArr.length == 0) {
            ((ActivityDocumentDetailBinding) getBinding()).btnOpenBrowser.setVisibility(8);
            ((ActivityDocumentDetailBinding) getBinding()).btnPrint.setVisibility(8);
            return;
        }
        // 0 is View.VISIBLE; the adapter receives every URL, and taps on it come back through
        // onItemAction.
        if (strArr.length > 1) {
            ((ActivityDocumentDetailBinding) getBinding()).revMedias.setVisibility(0);
            DocumentMediaAdapter documentMediaAdapter = new DocumentMediaAdapter(ArraysKt.asList(strArr), this);
            ((ActivityDocumentDetailBinding) getBinding()).revMedias.setAdapter(documentMediaAdapter);
        } else {
            ((ActivityDocumentDetailBinding) getBinding()).revMedias.setVisibility(8);
        }
        // The first URL is shown by default, whatever the size of the list.
        documentUrl = strArr[0];
        loadDocument();
        ((ActivityDocumentDetailBinding) getBinding()).btnOpenBrowser.setOnClickListener(new DocumentDetailClickListener(this, 1));
        ((ActivityDocumentDetailBinding) getBinding()).btnPrint.setOnClickListener(new DocumentDetailClickListener(this, 2));
    }

    /**
     * Does nothing for a null or empty URL. The viewer is chosen only by
     * StringUtils.endsWith(documentUrl, ".pdf"), and both branches call showLoading before the
     * load starts.
     */
    public final void loadDocument() {
        if (documentUrl == null || documentUrl.length() == 0) {
            return;
        }
        // Non-PDF branch: the PDFView is hidden and the WebView shown, so only one viewer is
        // visible at a time.
        if (documentUrl == null || !StringUtils.endsWith(documentUrl, ".pdf")) {
            ((ActivityDocumentDetailBinding) getBinding()).viewPdf.setVisibility(8);
            ((ActivityDocumentDetailBinding) getBinding()).webView.setVisibility(0);
            showLoading();
            final WebView webView_ = ((ActivityDocumentDetailBinding) getBinding()).webView;
            // Clears child views left from an earlier load before the client is attached again.
            webView_.removeAllViews();
            webView_.setWebViewClient(this.webViewClient);
            webView_.setWebChromeClient(new WebChromeClient());
            // 1 is View.LAYER_TYPE_SOFTWARE, so the WebView draws without a hardware layer.
            webView_.setLayerType(1, null);
            WebSettings settings = webView_.getSettings();
            // Enables JavaScript and DOM storage, fits the page to the screen width with overview
            // mode and a wide viewport, and turns on pinch zoom and the built-in zoom controls.
            settings.setJavaScriptEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setUserAgentString("Chrome/43.0.2357.65 Mobile");
            settings.setDomStorageEnabled(true);
            webView_.loadUrl(this.documentUrl);
            return;
        }
        ((ActivityDocumentDetailBinding) getBinding()).viewPdf.setVisibility(0);
        ((ActivityDocumentDetailBinding) getBinding()).webView.setVisibility(8);
        showLoading();
        // PDF branch: the file is loaded by a PdfLoadCoroutine built for this activity, handed to
        // ub1.F together with IoDispatcher.instance; this method returns without waiting for it.
        ub1.F(com.bumptech.glide.d_2.J(this), IoDispatcher.instance, 0, new PdfLoadCoroutine(this, null), 2);
    }

    /**
     * Requires document to be set. The title comes from name.
     */
    public final void bindToolbar() {
        ((CustomTextView) getToolbarBinding().txtTitle).setText(document.name);
        ((AppCompatImageButton) getToolbarBinding().btnCheck).setVisibility(0);
        ((AppCompatImageButton) getToolbarBinding().btnBack).setImageResource(DrawableRes.ic_action_back);
        ((AppCompatImageButton) getToolbarBinding().btnFeedback).setImageResource(DrawableRes.ic_action_feedback);
        ((AppCompatImageButton) getToolbarBinding().btnCheck).setImageResource(DrawableRes.ic_action_check);
        // When documentStaff is 1, both check and feedback are hidden. Otherwise check is hidden
        // only if some entry in readByUsers has id or userId equal to oi_2.Y(). An empty readByUsers leaves it visible.
        if (documentStaff != 1) {
            if (!((Collection) document.readByUsers).isEmpty()) {
                for (UserModel staff : (List<UserModel>) document.readByUsers) {
                    // The first matching entry hides the check button and returns, so later
                    // entries are not examined.
                    if (ub1.b(staff.id, oi_2.Y()) || ub1.b(staff.userId, oi_2.Y())) {
                        ((AppCompatImageButton) getToolbarBinding().btnCheck).setVisibility(8);
                        return;
                    }
                }
                return;
            }
            return;
        }
        ((AppCompatImageButton) getToolbarBinding().btnCheck).setVisibility(8);
        ((AppCompatImageButton) getToolbarBinding().btnFeedback).setVisibility(8);
    }

    /**
     * Inflates the layout with no parent and looks up six required views in a fixed order. The
     * first view not found has its id stored in id$iv, and a NullPointerException naming that
     * resource is thrown. For example, a layout without the print button fails with "Missing
     * required view with ID:" followed by that button's resource name. The toolbar view is passed
     * to ToolbarBinding.bind but is not among the five views given to the binding constructor.
     */
    @Override
    public final ViewProvider createBinding() {
        View viewInflate = getLayoutInflater().inflate(LayoutRes.activity_document_detail, (ViewGroup) null, false);
        int id$iv = IdRes.document_detail_btn_open_browser;
        FloatingActionButton view$iv = (FloatingActionButton) ViewFinder.findView(id$iv, viewInflate);
        if (view$iv != null) {
            int id$iv2 = IdRes.document_detail_btn_print;
            FloatingActionButton view$iv2 = (FloatingActionButton) ViewFinder.findView(id$iv2, viewInflate);
            if (view$iv2 != null) {
                int id$iv3 = IdRes.document_detail_rev_medias;
                RecyclerView view$iv3 = (RecyclerView) ViewFinder.findView(id$iv3, viewInflate);
                if (view$iv3 != null) {
                    int id$iv4 = IdRes.document_detail_view_pdf;
                    PDFView view$iv4 = (PDFView) ViewFinder.findView(id$iv4, viewInflate);
                    if (view$iv4 != null) {
                        int id$iv5 = IdRes.document_detail_wv;
                        WebView view$iv5 = (WebView) ViewFinder.findView(id$iv5, viewInflate);
                        if (view$iv5 != null) {
                            int id$iv6 = IdRes.layout_toolbar;
                            View view$iv6 = ViewFinder.findView(id$iv6, viewInflate);
                            if (view$iv6 != null) {
                                ToolbarBinding.bind(view$iv6);
                                return new ActivityDocumentDetailBinding((RelativeLayout) viewInflate, view$iv, view$iv2, view$iv3, view$iv4, view$iv5);
                            }
                            id$iv = IdRes.layout_toolbar;
                        } else {
                            id$iv = IdRes.document_detail_wv;
                        }
                    } else {
                        id$iv = IdRes.document_detail_view_pdf;
                    }
                } else {
                    id$iv = IdRes.document_detail_rev_medias;
                }
            } else {
                id$iv = IdRes.document_detail_btn_print;
            }
        } else {
            id$iv = IdRes.document_detail_btn_open_browser;
        }
        String strConcat = "".concat(viewInflate.getResources().getResourceName(id$iv));
        throw new NullPointerException(strConcat.length() != 0 ? "Missing required view with ID: ".concat(strConcat) : new String("Missing required view with ID: "));
    }

    @Override
    public final void showErrorScreen() {
        int defaultOffset = PagingDefaults.defaultOffset;
        // Hands document.documentUrl to Navigator.openDocument, which needs document to be set;
        // the last argument is 3 when documentStaff is non-zero, otherwise 2.
        Navigator.openDocument(this, document.documentUrl, documentStaff != 0 ? 3 : 2);
    }

    /**
     * Two start paths. Without a non-empty intent_curriculum_program_id extra, the SettingModel
     * parcelable under intent_program_detail is used directly, and if that is also absent the
     * method returns with nothing bound. With the id, the document is requested through the view
     * model instead.
     */
    @Override
    public final void onInitData(Bundle savedInstance) {
        String docId = getIntent().getStringExtra("intent_curriculum_program_id");
        documentStaff = getIntent().getIntExtra("intent_document_staff", 0);
        if (docId == null || docId.length() == 0) {
            Intent intent = getIntent();
            SettingModel setting = (SettingModel) (Parcelable) IntentCompat.getParcelableExtra(intent, "intent_program_detail", SettingModel.class);
            if (setting == null) {
                return;
            }
            // document is assigned before bindToolbar and setupViews2 because both read it.
            document = setting;
            bindToolbar();
            setupViews2();
            return;
        }
        DocumentDetailViewModel viewModel = (DocumentDetailViewModel) viewModel$delegate.getValue();
        String token = oi_2.J();
        String userId = oi_2.Y();
        String centreId = oi_2.W();
        // Passes docId and the three values from oi_2 to documentRepository.createChildRequest,
        // attaches a DocumentFetchCoroutine for the view model, and hands the result to c_2.H with
        // a value derived from the view model; this method does not set document on this path.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(viewModel.documentRepository.createChildRequest(token, userId, centreId, docId), new DocumentFetchCoroutine(viewModel, null)), com.bumptech.glide.e_2.U(viewModel));
    }
}
