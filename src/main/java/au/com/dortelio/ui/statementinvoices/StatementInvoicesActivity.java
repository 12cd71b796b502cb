/*
 * Builds the statements screen and shows a statements address either as a web page or as a PDF.
 * createBinding inflates the layout and resolves each required view, and onInitData sets up the
 * WebView before loading the formatted address through showStatement. showStatement shows one
 * viewer, hides the other and wires the print button for that path. The back handler walks WebView
 * history before deferring to the base class, and attachBaseContext keeps the context it receives
 * in baseContext.
 */
package au.com.dortelio.ui.statementinvoices;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import coroutines.IoDispatcher;

import databinding.StatementInvoicesBinding;
import app.binding.ToolbarBinding;

import app.medications.ItemClickListener;

import resources.DrawableRes;
import resources.IdRes;
import resources.LayoutRes;

import statementinvoices.StatementClickListener;
import statementinvoices.StatementPdfLoader;

import text.StringUtils;

import views.ViewFinder;

import webview.CustomWebViewClient;

import java.util.Arrays;

public final class StatementInvoicesActivity extends
    BaseActivity<StatementInvoicesBinding> {
  public static final int STABLE = 0;

  public final CustomWebViewClient webViewClient = new CustomWebViewClient(4, this);
  public Context baseContext;

  public static final int defaultFlag = 0;

  @Override
  public final ViewProvider createBinding() {
    View view = getLayoutInflater().inflate(
        LayoutRes.activity_statement_invoices,
        null,
        false
    );
    // i is reassigned before every lookup, so when a lookup returns null, i still holds the id of
    // the view that was missing.
    int i = IdRes.layout_toolbar;
    View findViewById = ViewFinder.find(i, view);
    if (findViewById != null) {
      ToolbarBinding.bind(findViewById);
      i = IdRes.statement_invoices_btn_print;
      FloatingActionButton floatingActionButton = (FloatingActionButton)
          ViewFinder.find(i, view);
      if (floatingActionButton != null) {
        i = IdRes.statement_invoices_imv_down;
        CustomImageButton customImageButton = (CustomImageButton)
            ViewFinder.find(i, view);
        if (customImageButton != null) {
          i = IdRes.statement_invoices_ll_filter;
          RelativeLayout relativeLayout = (RelativeLayout)
              ViewFinder.find(i, view);
          if (relativeLayout != null) {
            i = IdRes.statement_invoices_tv_filter;
            CustomTextView customTextView = (CustomTextView)
                ViewFinder.find(i, view);
            if (customTextView != null) {
              i = IdRes.statement_invoices_view_pdf;
              PDFView pDFView = (PDFView) ViewFinder.find(i, view);
              if (pDFView != null) {
                i = IdRes.statement_invoices_view_wv;
                WebView webView = (WebView) ViewFinder.find(i, view);
                if (webView != null) {
                  return new StatementInvoicesBinding(
                      (ConstraintLayout) view,
                      floatingActionButton,
                      relativeLayout,
                      customTextView,
                      pDFView,
                      webView
                  );
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a required view is absent. The message names the first missing view in
    // lookup order; for example, a missing PDF view gives the resource name of
    // statement_invoices_view_pdf.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(
          view.getResources()
              .getResourceName(i)
      )
    );
  }

  /**
   * showLoading runs for both paths. Addresses not ending in ".pdf" go to the WebView. PDF
   * addresses go to the PDF view through StatementPdfLoader, and the print button gets an
   * ItemClickListener carrying the same url rather than StatementClickListener with 0.
   */
  public final void showStatement(String url) {
    showLoading();
    // Visibility 8 is View.GONE and 0 is View.VISIBLE, so only the chosen viewer is on screen and
    // the other takes no space.
    if (!StringUtils.endsWith(url, ".pdf")) {
      ((StatementInvoicesBinding) getBinding()).pdfView.setVisibility(8);
      ((StatementInvoicesBinding) getBinding()).webView.setVisibility(0);
      ((StatementInvoicesBinding) getBinding()).webView.loadUrl(url);
      ((StatementInvoicesBinding) getBinding()).printButton.setOnClickListener(
          new StatementClickListener(this, 0)
      );
    } else {
      ((StatementInvoicesBinding) getBinding()).pdfView.setVisibility(0);
      ((StatementInvoicesBinding) getBinding()).webView.setVisibility(8);
      // Loads the PDF off the main thread
      ub1.F(
          com.bumptech.glide.d_2.J(this),
          IoDispatcher.INSTANCE,
          0,
          new StatementPdfLoader(this, url, null),
          2
      );
      ((StatementInvoicesBinding) getBinding()).printButton.setOnClickListener(
          new ItemClickListener(29, this, url)
      );
    }
  }

  @Override
  public final void updateBackCallback(OnBackPressedCallback callback) {
    // While the WebView has history, the press goes to the previous page and the base handling is
    // skipped; only when canGoBack is false does the superclass run.
    if (((StatementInvoicesBinding) getBinding()).webView.canGoBack()) {
      ((StatementInvoicesBinding) getBinding()).webView.goBack();
      return;
    }
    super.updateBackCallback(callback);
  }

  @Override
  public final void setupToolbarButtons() {
    // The base setup runs first, so the back icon and hidden right button set here win. Visibility
    // 4 is View.INVISIBLE, which keeps the button's space in the toolbar. The filter row gets
    // StatementClickListener with 1.
    super.setupToolbarButtons();
    ((AppCompatImageButton) getToolbarBinding().leftButton).setImageResource(
        DrawableRes.ic_action_back
    );
    ((AppCompatImageButton) getToolbarBinding().rightButton).setVisibility(4);
    ((StatementInvoicesBinding) getBinding())
        .llFilter.setOnClickListener(new StatementClickListener(this, 1));
  }

  @Override
  public final void onInitData(Bundle savedInstanceState) {
    // These settings and clients must be in place before showStatement loads the page, or the
    // first load would run without them.
    WebSettings settings = ((StatementInvoicesBinding) getBinding())
        .webView.getSettings();
    // Overview mode together with a wide viewport fits the page width to the screen, and zoom is
    // allowed on top of that.
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setSupportZoom(true);
    ((StatementInvoicesBinding) getBinding()).webView.setWebViewClient(
        webViewClient
    );
    ((StatementInvoicesBinding) getBinding()).webView.setWebChromeClient(new WebChromeClient());
    ((StatementInvoicesBinding) getBinding()).webView.setLayerType(1, null);
    // The layer type 1 set above is software rendering. The three oi_2 values fill the cId, pId
    // and tkn placeholders in that order, and copyOf with length 3 gives a same-size array.
    String format = String.format(
      "https://portal.example/app/statements.aspx?cId=%s&pId=%s&tkn=%s",
      Arrays.copyOf(
          new Object[]{oi_2.J(), oi_2.Y(), oi_2.W()},
          3
      )
    );
    ub1.n("format(format, *args)", format);
    showStatement(format);
  }

  @Override
  public final void attachBaseContext(Context base) {
    ub1.o("base", base);
    // Stored before the superclass call, so the field is set before any base-context setup runs.
    baseContext = base;
    super.attachBaseContext(base);
  }

}
