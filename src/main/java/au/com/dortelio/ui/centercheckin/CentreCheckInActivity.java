/*
 * Centre check-in screen that builds its view binding by hand and shows or hides the signature
 * area according to the staff rank saved in shared preferences. onSigned enables the dialog's
 * submit button only when the confirmation box is ticked and the signature pad is not empty, and
 * onClear disables it. onInitData starts a CentreCheckInSubmitCoroutine on the view model.
 * setupObservers passes the submit state, data state and event flows to d_2.e and observes each
 * result with its own CentreCheckInCallback.
 */
package au.com.dortelio.ui.centercheckin;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomCheckbox;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.binding.CentreCheckInBinding;
import app.binding.CentreInOutDialogBinding;
import app.binding.ToolbarBinding;

import app.checkin.CentreCheckInCallback;
import app.checkin.CentreCheckInClickListener;
import app.checkin.CentreCheckInSubmitCoroutine;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.ub1;

import app.convert.AppPreferences;

import producers.ActivityProducer;
import injection.CreationExtrasProvider;

import kotlin.jvm.internal.Reflection;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import signature.SignaturePadListener;

import app.view.ViewProvider;

import views.ViewFinder;

public final class CentreCheckInActivity extends Hilt_CentreCheckInActivity<CentreCheckInBinding> implements SignaturePadListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * ViewModelLazy takes the class, then the store producer, the factory producer and the extras
     * producer, in that order; the view model is created on the first getValue and reused after
     * that.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CentreCheckInViewModel.class), new ActivityProducer(this, 27), new ActivityProducer(this, 26), new CreationExtrasProvider(this, 13));

    public AlertDialog dialog;

    /**
     * Every access goes through the lazy holder, so the first call builds the view model and later
     * calls return that same instance.
     */
    public final CentreCheckInViewModel getViewModel() {
        return (CentreCheckInViewModel) viewModel.getValue();
    }

    @Override
    public final void onSigned() {
        // Both conditions are required: a ticked box with a blank pad gives true && false, so the
        // button stays disabled.
        boolean condition1 = ((CustomCheckbox)getBinding().layoutCheckIn.confirmCheckbox).isChecked();
        boolean condition2 = !((SignatureView)getBinding().layoutCheckIn.signatureView).isEmpty();
        ((CustomClickTextView)getBinding().layoutCheckIn.submitButton).setEnabled(condition1 && condition2);
    }

    /**
     * Clearing the pad always disables submit, whatever the checkbox state, because a blank pad
     * can never pass onSigned's check.
     */
    @Override
    public final void onClear() {
        ((CustomClickTextView)getBinding().layoutCheckIn.submitButton).setEnabled(false);
    }



    @Override
    public final void setupObservers() {
        // Each flow gets a separate CentreCheckInCallback, built with this activity and its own
        // integer: 0 for submit state, 1 for data state and 2 for events.
        d_2.e(getViewModel().submitStateFlow).observe(this, new CentreCheckInCallback(this, 0));
        d_2.e(getViewModel().dataStateFlow).observe(this, new CentreCheckInCallback(this, 1));
        d_2.e(getViewModel().eventFlow).observe(this, new CentreCheckInCallback(this, 2));

    }


    @Override
    public final ViewProvider createBinding() {
        // Inflated with no parent and without attaching, so the inflated root is the view that is
        // later cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(LayoutRes.fragment_center_check_in, null, false);
        // Each lookup first stores its id in id, so when a lookup fails, the id left there names
        // the missing view in the exception at the end.
        int id = IdRes.centre_check_in_btn_submit;
        CustomClickTextView btnSubmit = (CustomClickTextView) ViewFinder.find(id, view);
        if (btnSubmit != null) {
            id = IdRes.centre_check_in_ll_submit;
            // These lookups only gate the build: a null result ends the chain and falls through to
            // the exception.
            if ((LinearLayout) ViewFinder.find(id, view) != null) {
                id = IdRes.centre_check_in_or;
                CustomTextView tvOr = (CustomTextView) ViewFinder.find(id, view);
                if (tvOr != null) {
                    id = IdRes.fragment_banner_ads;
                    if ((FragmentContainerView) ViewFinder.find(id, view) != null) {
                        id = IdRes.layout_check_in;
                        View checkInView = ViewFinder.find(id, view);
                        if (checkInView != null) {
                            // The included check-in layout supplies the checkbox, signature pad,
                            // signature area and submit button that onSigned, onClear and
                            // setupViews work on.
                            CentreInOutDialogBinding layoutCheckIn = CentreInOutDialogBinding.bind(checkInView);
                            id = IdRes.layout_toolbar;
                            View toolbarView = ViewFinder.find(id, view);
                            if (toolbarView != null) {
                                ToolbarBinding.bind(toolbarView);
                                return new CentreCheckInBinding((ConstraintLayout) view, btnSubmit, tvOr, layoutCheckIn);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if layout_check_in is absent, for example, id
        // still holds IdRes.layout_check_in and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        // savedInstanceState is not read, so the submit coroutine is started again whenever
        // onInitData runs.
        CentreCheckInViewModel viewModel = getViewModel();
        ub1.F(e_2.U(viewModel), null, 0, new CentreCheckInSubmitCoroutine(viewModel, null), 3);
    }



    @Override
    public final void setupViews() {
        SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
        // A missing preferences object and a missing key both give rank 0.
        int iRank = sharedPreferences != null ? sharedPreferences.getInt("pref_staff_rp_rank", 0) : 0;
        // A rank of zero or below, or exactly 99, hides the signature area and the "or" text; rank
        // 3, for example, shows the pad. In the hidden case this method attaches no signed
        // listener.
        if (iRank <= 0 || iRank == 99) {
            ((LinearLayout)getBinding().layoutCheckIn.signatureLayout).setVisibility(View.GONE);
            getBinding().centreCheckInOr.setVisibility(View.GONE);
        }
        else {
            ((SignatureView)getBinding().layoutCheckIn.signatureView).setHint(StringRes.signature);
            ((SignatureView)getBinding().layoutCheckIn.signatureView).setSignedListener(this);
        }
        // Each control gets its own CentreCheckInClickListener with a distinct integer: 0 for the
        // main submit, 1 for the checkbox and 2 for the dialog's submit button.
        getBinding().centreCheckInBtnSubmit.setOnClickListener(new CentreCheckInClickListener(this, 0));
        ((CustomCheckbox)getBinding().layoutCheckIn.confirmCheckbox).setOnClickListener(new CentreCheckInClickListener(this, 1));
        ((CustomClickTextView)getBinding().layoutCheckIn.submitButton).setOnClickListener(new CentreCheckInClickListener(this, 2));

    }

    @Override
    public final void setupToolbarButtons() {
        // The superclass setup runs first, so for any toolbar view it also sets, the values below
        // are the ones that remain.
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().actionButton).setVisibility(View.INVISIBLE);
        ((AppCompatImageButton) getToolbarBinding().navigationButton).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().titleView).setText(StringRes.centre_check_in);
    }


    /**
     * Left empty: onClear and onSigned handle the submit button.
     */
    @Override
    public final void onStartSigning() {
    }




}
