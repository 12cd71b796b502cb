/*
 * Reacts to request states on behalf of ProgramDetailActivity, one class covering several requests
 * picked by the type number given at construction. Loading and error callbacks get custom handling
 * only for type 2, which shows or hides the activity's loading dialog; other types defer to
 * StateObserver. Data arriving in onGenericError is cast by type: type 0 takes a ProgramModel and
 * renders the whole screen, type 1 takes a BaseEntity and confirms a recording, and every other
 * type takes a Boolean that may reload the program detail. Each branch writes straight into the
 * activity's fields and view binding.
 */
package programdetail;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentManager;

import au.com.dortelio.domain.model.ProgramModel;
import au.com.dortelio.entity.BaseEntity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.view.CircularImageView;

import binding.ItemProgramStaffBinding;
import au.com.dortelio.databinding.ActivityProgramDetailBinding;

import com.google.android.gms.internal.ads.ub1;

import app.ui.common.StateObserver;

import coroutines.IoDispatcher;

import loading.LoadingDialogFragment;

import app.ui.helper.UiHelper;

import res.StringRes;

import text.StringUtils;

import webview.CustomWebViewClient;

import java.util.List;

public final class ProgramDetailCallback extends StateObserver {
    // Selects which of the activity's requests this observer reports on.
    public final int type;
    public final ProgramDetailActivity activity;

    /**
     * num must match the casts in onGenericError, since the wrong type for a request casts its
     * data to the wrong class and throws.
     */
    public ProgramDetailCallback(ProgramDetailActivity act, int num) {
        super(act);
        this.type = num;
        this.activity = act;
    }

    @Override
    public final void onErrorMessage(String message) {
        // Only type 2 shows the loading dialog, so only it closes the dialog when a request fails.
        switch (this.type) {
            case 2:
                ub1.o("message", message);
                this.activity.hideLoading();
                this.activity.showMessage(message);
                return;
            default:
                super.onErrorMessage(message);
                return;
        }
    }

    @Override
    public final void onErrorRes(int msgId) {
        switch (this.type) {
            case 2:
                // Unlike onErrorMessage, the error is shown before the dialog is hidden.
                this.activity.showErrorRes(msgId);
                this.activity.hideLoading();
                return;
            default:
                super.onErrorRes(msgId);
                return;
        }
    }

    @Override
    public final void onLoading() {
        switch (this.type) {
            case 2:
                ProgramDetailActivity act = this.activity;
                LoadingDialogFragment loadingView = act.loadingView;
                // A null loadingView ends in a thrown exception rather than a silent skip.
                if (loadingView == null) {
                    ub1.c0("loadingView");
                    throw null;
                } else if (!loadingView.isAdded()) {
                    LoadingDialogFragment loadingDialogFragment = act.loadingView;
                    if (loadingDialogFragment != null) {
                        FragmentManager supportFragmentManager = act.getSupportFragmentManager();
                        ub1.n("getSupportFragmentManager(...)", supportFragmentManager);
                        loadingDialogFragment.show(supportFragmentManager, "");
                        return;
                    }
                    ub1.c0("loadingView");
                    throw null;
                } else {
                    return;
                }
            default:
                super.onLoading();
                return;
        }
    }

    @Override
    public final void onGenericError(Object data) {
        switch (this.type) {
            case 0:
                ProgramModel model = (ProgramModel) data;
                ProgramDetailActivity programDetailActivity = this.activity;
                // For type 0, a null model closes the screen; otherwise the model is stored on the
                // activity first and then setupToolbarButtons runs.
                if (model == null) {
                    programDetailActivity.finish();
                    return;
                }
                programDetailActivity.program = model;
                programDetailActivity.setupToolbarButtons();
                String url = model.url;
                // A non-empty url replaces the structured content with the PDF view or the web
                // view, chosen by suffix: "x/plan.pdf" takes the PDF path, anything else loads in
                // a web view given a software layer (type 1), JavaScript, wide viewport and zoom
                // before loadUrl is called.
                if (url.length() > 0) {
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).layoutContent.setVisibility(8);
                    if (StringUtils.endsWith(url, ".pdf")) {
                        ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).pdfView.setVisibility(0);
                        ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.setVisibility(8);
                        // The PDF url is handed to ProgramDetailDownloadLambda, started through
                        // ub1.F on IoDispatcher.dispatcher, and this branch returns without
                        // waiting for it.
                        ub1.F(com.bumptech.glide.d_2.J(programDetailActivity), IoDispatcher.dispatcher, 0, new ProgramDetailDownloadLambda(programDetailActivity, url, null), 2);
                        return;
                    }
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).pdfView.setVisibility(8);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.setVisibility(0);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.setWebViewClient(new CustomWebViewClient(2, programDetailActivity));
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.setWebChromeClient(new WebChromeClient());
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.setLayerType(1, null);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.getSettings().setJavaScriptEnabled(true);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.getSettings().setLoadWithOverviewMode(true);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.getSettings().setUseWideViewPort(true);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.getSettings().setSupportZoom(true);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.getSettings().setBuiltInZoomControls(true);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.getSettings().setUserAgentString("Chrome/43.0.2357.65 Mobile");
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.loadUrl(url);
                    return;
                }
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).webView.setVisibility(8);
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).layoutContent.setVisibility(0);
                // Without a url the structured fields are shown, each as a bold label followed by
                // the model value via buildBoldLabel.
                SpannableStringBuilder buildBoldLabel = programDetailActivity.buildBoldLabel(StringRes.pro_detail_room, model.room);
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).tvRoom.setText(buildBoldLabel);
                buildBoldLabel = programDetailActivity.buildBoldLabel(StringRes.pro_detail_staff, model.staff);
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).tvStaff.setText(buildBoldLabel);
                buildBoldLabel = programDetailActivity.buildBoldLabel(StringRes.pro_detail_reflection, model.reflection);
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).tvReflection.setText(buildBoldLabel);
                buildBoldLabel = programDetailActivity.buildBoldLabel(StringRes.pro_detail_week, model.week);
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).tvWeek.setText(buildBoldLabel);
                // The goal line is only made visible and filled when goal is non-empty; otherwise
                // tvGoal keeps whatever visibility and text it already had.
                if (model.goal.length() > 0) {
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).tvGoal.setVisibility(0);
                    buildBoldLabel = programDetailActivity.buildBoldLabel(StringRes.pro_detail_goal, model.goal);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).tvGoal.setText(buildBoldLabel);
                }
                ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).layoutStaff.removeAllViews();
                // Old avatars are removed just before this so a reload does not append a second
                // set; each entry in staffAvatars becomes one inflated avatar view loaded through
                // UiHelper.loadAvatar.
                LayoutInflater from = LayoutInflater.from(programDetailActivity);
                for (String str2 : (List<String>) model.staffAvatars) {
                    ItemProgramStaffBinding staffBinding = ItemProgramStaffBinding.inflate(from);
                    CircularImageView circularImageView = staffBinding.imvAvatar;
                    ub1.n("itemProgramDetailImvAvatar", circularImageView);
                    UiHelper.loadAvatar(programDetailActivity, circularImageView, str2, "staff", false);
                    ((ActivityProgramDetailBinding) programDetailActivity.getBinding()).layoutStaff.addView(staffBinding.root);
                }
                // Once the content is built, ProgramDetailScheduleLambda is started on
                // IoDispatcher.dispatcher and the progress dialog is hidden.
                ub1.F(com.bumptech.glide.d_2.J(programDetailActivity), IoDispatcher.dispatcher, 0, new ProgramDetailScheduleLambda(programDetailActivity, null), 2);
                programDetailActivity.hideProgressDialog();
                return;
            case 1:
                // Type 1 passes the entity to StateObserver first, then shows the recorded message
                // only for a non-null entity.
                BaseEntity entity = (BaseEntity) data;
                super.onGenericError(entity);
                if (entity != null) {
                    this.activity.showErrorRes(StringRes.recorded);
                    return;
                }
                return;
            default:
                // Other types hide the loading dialog whatever the result, then run
                // loadProgramDetail only when the ub1.b check against Boolean.TRUE passes.
                Boolean bool = (Boolean) data;
                this.activity.hideLoading();
                if (ub1.b(bool, Boolean.TRUE)) {
                    this.activity.loadProgramDetail();
                    return;
                }
                return;
        }
    }
}
