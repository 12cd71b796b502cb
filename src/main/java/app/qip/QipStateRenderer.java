/*
 * Reacts to state updates for the QIP screen, with mode choosing the behaviour. In mode 1, errors
 * and loading use the activity's own loading dialog and messages, while other modes hand them to
 * the base observer. In mode 0 a generic response is a QipModel drawn as a web page, a PDF layout
 * or native content with seven quality areas and their standard codes. Every mode other than 0
 * reads a generic response as an UpdateQipResult.
 */
package app.qip;

import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.binding.ActivityQipBinding;
import app.binding.DateViewBinding;
import dates.DateFormatter;
import app.res.StringRes;
import app.shimmer.wrap.JsonBuilderUtil;
import app.ui.common.StateObserver;
import loading.LoadingDialogFragment;
import webview.CustomWebViewClient;

import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.domain.model.QAModel;
import au.com.dortelio.domain.model.QipModel;
import au.com.dortelio.ui.qip.QIPActivity;

import com.google.android.gms.internal.ads.ub1;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class QipStateRenderer extends StateObserver {
    /**
     * Selects the branch in each override; only 0 and 1 are tested by value, and every other value
     * follows the default branches.
     */
    public final int mode;

    public final QIPActivity activity;

    public QipStateRenderer(QIPActivity activity, int mode) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorRes(int messageRes) {
        // The mode 1 case is last, so it ends the switch without a break and never calls the base
        // handler.
        switch(mode) {
            default:
                super.onErrorRes(messageRes);
                return;
            case 1:
                activity.showErrorRes(messageRes);
                // The loading dialog is closed too, so a failed request does not leave it open.
                QIPActivity.dismissLoading(activity);
        }
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        switch(mode) {
            default:
                super.onErrorMessage(errorMessage);
                return;
            case 1:
                ub1.o("message", errorMessage);
                // Here the dialog is dismissed before the message is shown, the reverse order of
                // the resource error path.
                QIPActivity.dismissLoading(activity);
                activity.showMessage(errorMessage);
        }
    }

    @Override
    public final void onLoading() {
        switch(mode) {
            default:
                super.onLoading();
                return;
            case 1:
                String sld = "";
                LoadingDialogFragment currentLoadingView = activity.loadingView;
                // A missing dialog is treated as an error: ub1.c0 gets the field name, and throw
                // null raises a NullPointerException if it returns.
                if(currentLoadingView == null) {
                    ub1.c0("loadingView");
                    throw null;
                }
                // The dialog is shown only when not already added, so repeated loading updates do
                // not show the same fragment twice, which the fragment manager would reject.
                if(!currentLoadingView.isAdded()) {
                    LoadingDialogFragment loadingView = activity.loadingView;
                    if(loadingView != null) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        ub1.n("getSupportFragmentManager(...)", supportFragmentManager);
                        loadingView.show(supportFragmentManager, sld);
                    } else {
                        ub1.c0("loadingView");
                        throw null;
                    }
                }
        }
    }

    @Override
    public final void onGenericError(Object response) {
        switch(mode) {
            case 0:
                // In mode 0 the response is the loaded QipModel; the base handler sees it first,
                // before anything is drawn here.
                QipModel qip = (QipModel)response;
                super.onGenericError(qip);
                int zeroCode = QIPActivity.ZERO_CODE;
                // With no model there is nothing to show, so the screen is closed.
                if(qip == null) {
                    activity.finish();
                } else {
                    // A non-empty fileUrl means a file is shown: the web area replaces the native
                    // content, using VISIBLE (0) and GONE (8).
                    if(qip.fileUrl.length() > 0) {
                        ((ActivityQipBinding)activity.getBinding()).webView.setVisibility(0);
                        ((ActivityQipBinding)activity.getBinding()).layoutContent.setVisibility(8);
                        // The test is case-sensitive, so a url ending in .PDF goes to the web view
                        // branch.
                        if(kotlin.text.StringsKt.endsWith(qip.fileUrl, ".pdf", false)) {
                            ((ActivityQipBinding)activity.getBinding()).pdfLayout.setVisibility(0);
                            ((ActivityQipBinding)activity.getBinding()).webView.setVisibility(8);
                            // PDF urls show the pdf layout and hide the web view; the activity and
                            // url go to a QIPImageLoader that is handed to ub1.F.
                            ub1.F(com.bumptech.glide.d_2.J(activity), eq.h0_2.b, 0, new QIPImageLoader(activity, qip.fileUrl, null), 2);
                        } else {
                            ((ActivityQipBinding)activity.getBinding()).pdfLayout.setVisibility(8);
                            ((ActivityQipBinding)activity.getBinding()).webView.setVisibility(0);
                            // Other files load in the web view, with a CustomWebViewClient bound
                            // to the activity.
                            ActivityQipBinding qipBinding = (ActivityQipBinding)activity.getBinding();
                            CustomWebViewClient webClient = new CustomWebViewClient(3, activity);
                            qipBinding.webView.setWebViewClient(webClient);
                            ActivityQipBinding qipBinding6 = (ActivityQipBinding)activity.getBinding();
                            // The web view then gets a plain WebChromeClient, a software layer
                            // (type 1), JavaScript, overview-mode loading with a wide viewport,
                            // built-in zoom and a fixed user agent, and only then loads the url.
                            WebChromeClient chromeClient = new WebChromeClient();
                            qipBinding6.webView.setWebChromeClient(chromeClient);
                            ((ActivityQipBinding)activity.getBinding()).webView.setLayerType(1, null);
                            ((ActivityQipBinding)activity.getBinding()).webView.getSettings().setJavaScriptEnabled(true);
                            ((ActivityQipBinding)activity.getBinding()).webView.getSettings().setLoadWithOverviewMode(true);
                            ((ActivityQipBinding)activity.getBinding()).webView.getSettings().setUseWideViewPort(true);
                            ((ActivityQipBinding)activity.getBinding()).webView.getSettings().setSupportZoom(true);
                            ((ActivityQipBinding)activity.getBinding()).webView.getSettings().setBuiltInZoomControls(true);
                            ((ActivityQipBinding)activity.getBinding()).webView.getSettings().setUserAgentString("Chrome/43.0.2357.65 Mobile");
                            ((ActivityQipBinding)activity.getBinding()).webView.loadUrl(qip.fileUrl);
                        }
                    } else {
                        // With no file url the native layout is used: loading is hidden first and
                        // the content area replaces the web view.
                        activity.hideLoading();
                        ((ActivityQipBinding)activity.getBinding()).webView.setVisibility(8);
                        ((ActivityQipBinding)activity.getBinding()).layoutContent.setVisibility(0);
                        LayoutInflater layoutInflater = LayoutInflater.from(activity);
                        ub1.n("from(...)", layoutInflater);
                        // The inflater is kept on the activity because the standard-code rows
                        // below read it back from there.
                        activity.inflater = layoutInflater;
                        ((ActivityQipBinding)activity.getBinding()).tvTitle.setText(qip.title);
                        Date updatedDate = qip.updatedDate;
                        // The last-updated line is set only when a date exists; with none, the
                        // view keeps whatever text it had.
                        if(updatedDate != null) {
                            // The two arguments are the localised label and the date in yyyy-MM-dd
                            // form, put into the pattern %s: %s.
                            Object[] lastUpdatedArgs = new Object[]{activity.getString(StringRes.last_updated), DateFormatter.format(updatedDate, "yyyy-MM-dd")};
                            String lastUpdated = JsonBuilderUtil.format(lastUpdatedArgs, 2, "%s: %s", "format(format, *args)");
                            ((ActivityQipBinding)activity.getBinding()).tvLastUpdated.setText(lastUpdated);
                        }
                        ((ActivityQipBinding)activity.getBinding()).tvOverview.setText(qip.overview);
                        ((ActivityQipBinding)activity.getBinding()).tvDescription.setText(qip.description);
                        ((ActivityQipBinding)activity.getBinding()).tvSummary.setText(qip.summary);
                        ((ActivityQipBinding)activity.getBinding()).tvNotes.setText(qip.notes);
                        ((ActivityQipBinding)activity.getBinding()).tvComments.setText(qip.comments);
                        ((ActivityQipBinding)activity.getBinding()).qaContainer.removeAllViews();
                        // Only media with a non-empty url is passed on for each quality area
                        int qipQaTitle1 = StringRes.qip_qa1;
                        // The container was cleared just above, so views from an earlier render do
                        // not remain when addQaItem runs for the seven areas.
                        List qa1MediaList = qip.qa1Media;
                        ArrayList mediaQa1 = null;
                        // A null media list stays null for addQaItem, while a list whose urls are
                        // all empty becomes an empty list; a null url would make length() throw
                        // here, outside any try.
                        if(qa1MediaList != null) {
                            Iterator i = ((Iterable)qa1MediaList).iterator();
                            mediaQa1 = new ArrayList();
                            while(i.hasNext()) {
                                Object media = i.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa1.add(media);
                                }
                            }
                        }
                        // Each area passes its own title resource with the matching summary,
                        // details and filtered media.
                        activity.addQaItem(qipQaTitle1, qip.qa1Summary, qip.qa1Details, mediaQa1);
                        int qipQaTitle2 = StringRes.qip_qa2;
                        List qa2MediaList = qip.qa2Media;
                        ArrayList mediaQa2 = null;
                        if(qa2MediaList != null) {
                            Iterator i2 = ((Iterable)qa2MediaList).iterator();
                            mediaQa2 = new ArrayList();
                            while(i2.hasNext()) {
                                Object media = i2.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa2.add(media);
                                }
                            }
                        }
                        // Area 2 repeats the same steps with the qa2 fields; a null qa2Media again
                        // gives null, not an empty list.
                        activity.addQaItem(qipQaTitle2, qip.qa2Summary, qip.qa2Details, mediaQa2);
                        int qipQaTitle3 = StringRes.qip_qa3;
                        List qa3MediaList = qip.qa3Media;
                        ArrayList mediaQa3 = null;
                        if(qa3MediaList != null) {
                            Iterator i3 = ((Iterable)qa3MediaList).iterator();
                            mediaQa3 = new ArrayList();
                            while(i3.hasNext()) {
                                Object media = i3.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa3.add(media);
                                }
                            }
                        }
                        // Area 3 follows the same pattern with the qa3 fields and the qip_qa3
                        // title.
                        activity.addQaItem(qipQaTitle3, qip.qa3Summary, qip.qa3Details, mediaQa3);
                        int qipQaTitle4 = StringRes.qip_qa4;
                        List qa4MediaList = qip.qa4Media;
                        ArrayList mediaQa4 = null;
                        if(qa4MediaList != null) {
                            Iterator i4 = ((Iterable)qa4MediaList).iterator();
                            mediaQa4 = new ArrayList();
                            while(i4.hasNext()) {
                                Object media = i4.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa4.add(media);
                                }
                            }
                        }
                        // Area 4 follows the same pattern with the qa4 fields.
                        activity.addQaItem(qipQaTitle4, qip.qa4Summary, qip.qa4Details, mediaQa4);
                        int qipQaTitle5 = StringRes.qip_qa5;
                        List qa5MediaList = qip.qa5Media;
                        ArrayList mediaQa5 = null;
                        if(qa5MediaList != null) {
                            Iterator i5 = ((Iterable)qa5MediaList).iterator();
                            mediaQa5 = new ArrayList();
                            while(i5.hasNext()) {
                                Object media = i5.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa5.add(media);
                                }
                            }
                        }
                        // Area 5 follows the same pattern with the qa5 fields.
                        activity.addQaItem(qipQaTitle5, qip.qa5Summary, qip.qa5Details, mediaQa5);
                        int qipQaTitle6 = StringRes.qip_qa6;
                        List qa6MediaList = qip.qa6Media;
                        ArrayList mediaQa6 = null;
                        if(qa6MediaList != null) {
                            Iterator i6 = ((Iterable)qa6MediaList).iterator();
                            mediaQa6 = new ArrayList();
                            while(i6.hasNext()) {
                                Object media = i6.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa6.add(media);
                                }
                            }
                        }
                        // Area 6 follows the same pattern with the qa6 fields.
                        activity.addQaItem(qipQaTitle6, qip.qa6Summary, qip.qa6Details, mediaQa6);
                        int qipQaTitle7 = StringRes.qip_qa7;
                        List qa7MediaList = qip.qa7Media;
                        ArrayList mediaQa7 = null;
                        if(qa7MediaList != null) {
                            Iterator i7 = ((Iterable)qa7MediaList).iterator();
                            mediaQa7 = new ArrayList();
                            while(i7.hasNext()) {
                                Object media = i7.next();
                                if(((MediaModel)media).url.length() > 0) {
                                    mediaQa7.add(media);
                                }
                            }
                        }
                        // Area 7 is the last area; the standard codes below are placed into the
                        // per-area lists.
                        activity.addQaItem(qipQaTitle7, qip.qa7Summary, qip.qa7Details, mediaQa7);
                        // Each QA code becomes one row in the list for its quality area; a failure
                        // inside the try, such as a bad code or a null text, skips just that
                        // entry.
                        for(QAModel itemCode : (List<QAModel>)qip.qaCodes) {
                            try {
                                String standardCode = itemCode.code;
                                String informed = itemCode.informed;
                                String embedded = itemCode.embedded;
                                String shaped = itemCode.shaped;
                                // The first digit of the standard code selects the quality area container
                                String themeIndex = standardCode.substring(0, 1);
                                ub1.n("this as java.lang.String\u2026ing(startIndex, endIndex)", themeIndex);
                                // For example code 3.2.1 gives 3 and themeLists[2]; a leading 0
                                // gives index -1, a non-digit fails parsing and an empty code
                                // fails substring, and each of these exceptions is caught so the
                                // entry is skipped.
                                int nThemes = Integer.parseInt(themeIndex);
                                LinearLayout diffCodesContainerView = activity.themeLists[nThemes - 1];
                                // A null container ends the whole method with return, not just
                                // this entry, so any later codes are not added.
                                if(diffCodesContainerView == null) {
                                    return;
                                }
                                layoutInflater = activity.inflater;
                                // The inflater was stored on the activity earlier in this branch;
                                // a null one would end in throw null, whose exception the catch
                                // below absorbs.
                                if(layoutInflater == null) {
                                    ub1.c0("inflater");
                                    throw null;
                                }
                                DateViewBinding qaCodeView = DateViewBinding.inflate(layoutInflater, diffCodesContainerView);
                                // The standard label puts the full code into a localised format
                                // string.
                                String standardFormat = activity.getString(StringRes.qip_standard);
                                qaCodeView.tvStandard.setText(String.format(standardFormat, itemCode.code));
                                // An empty practice text hides its line with GONE instead of
                                // showing a blank label; a null one throws and the catch skips the
                                // whole entry.
                                if(shaped.length() == 0) {
                                    qaCodeView.tvShaped.setVisibility(8);
                                } else {
                                    String shapedFormat = activity.getString(StringRes.qip_practice_shaped);
                                    qaCodeView.tvShaped.setText(String.format(shapedFormat, shaped));
                                }
                                // Embedded text follows the same empty-means-hidden rule.
                                if(embedded.length() == 0) {
                                    qaCodeView.tvEmbedded.setVisibility(8);
                                } else {
                                    String embeddedFormat = activity.getString(StringRes.qip_practice_embedded);
                                    qaCodeView.tvEmbedded.setText(String.format(embeddedFormat, embedded));
                                }
                                // Informed text follows the same rule.
                                if(informed.length() == 0) {
                                    qaCodeView.tvInformed.setVisibility(8);
                                } else {
                                    String informedFormat = activity.getString(StringRes.qip_practice_informed);
                                    qaCodeView.tvInformed.setText(String.format(informedFormat, informed));
                                }
                                // The row is added only after all three lines are set, so an entry
                                // that fails earlier is not added here.
                                diffCodesContainerView.addView(qaCodeView.root);
                            }
                            catch(Exception e) {
                                // entries that cannot be shown are skipped
                            }
                        }
                    }
                }
                return;
            default:
                // For every mode but 0 the response is an UpdateQipResult, and loading is
                // dismissed before it is looked at, even when it is null.
                UpdateQipResult result = (UpdateQipResult)response;
                QIPActivity.dismissLoading(activity);
                if(result != null) {
                    // A failed update shows the media-failure message and leaves the stored list
                    // for that code unchanged.
                    if(!result.isSuccess) {
                        activity.showErrorRes(StringRes.injury_report_media_fails);
                    } else {
                        // On success the stored list for that code is set to null and the view
                        // model reloads the QIP.
                        activity.setListForCode(result.code, null);
                        activity.getViewModel().loadQip();
                    }
                }
        }
    }
}
