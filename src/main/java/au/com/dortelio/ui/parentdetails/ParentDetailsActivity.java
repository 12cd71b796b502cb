package au.com.dortelio.ui.parentdetails;

import text.StringHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import belvezo.ActivityProducer;
import belvezo.ExtrasProducer;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelLazy;

import app.binding.ParentDetailsBinding;
import app.binding.ToolbarBinding;

import app.dispatch.ActionDispatcher;

import app.parentdetails.flows.LoadDetailsAction;
import app.parentdetails.flows.ParentDetailsClickListener;
import app.parentdetails.flows.ParentDetailsFlowObserver;
import app.parentdetails.flows.SaveDetailsAction;

import app.sync.SaveParentDetailsRequest;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.ScalingImageView;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import coroutines.IoDispatcher;

import dialogs.DialogHelper;

import app.sync.AuthRequests;

import contracts.PickImageContract;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

import callbacks.ImagePickedCallback;

import java.util.ArrayList;
import java.util.Arrays;

import reflect.ClassReferences;

import views.ViewFinder;

/**
 * Edits the signed-in parent's details. setupViews loads the current values, and showErrorScreen
 * sends the edited fields as a save.
 */
public final class ParentDetailsActivity extends Hilt_ParentDetailsActivity<ParentDetailsBinding> {
    public final ViewModelLazy viewModel;
    /**
     * This same list object is handed to every save request built in showErrorScreen.
     */
    public ArrayList pendingItems;
    public final ActivityResultLauncher imagePickerLauncher;

    public ParentDetailsActivity() {
        ActivityProducer activityProducer = new ActivityProducer(this, 18);
        // Producer order for ViewModelLazy is store, factory, extras. The producer built with 19
        // is the store producer, and the one built with 18 is the factory producer.
        this.viewModel = new ViewModelLazy(ClassReferences.kotlinClass(ParentDetailsViewModel.class), new ActivityProducer(this, 19), activityProducer, new ExtrasProducer(this, 9));
        this.pendingItems = new ArrayList();
        PickImageContract pickImageContract = new PickImageContract();
        // The image-pick launcher is created in the constructor, ahead of any lifecycle callback.
        this.imagePickerLauncher = registerForActivityResult(pickImageContract, new ImagePickedCallback(21, this));
    }

    @Override
    public final void setupObservers() {
        ViewModelLazy viewModelLazy = this.viewModel;
        com.bumptech.glide.d_2.e(((ParentDetailsViewModel) viewModelLazy.getValue()).detailsFlowReadOnly).observe(this, new ParentDetailsFlowObserver(this, 0));
        // Each flow gets its own ParentDetailsFlowObserver instance, and both are bound to this
        // activity.
        com.bumptech.glide.d_2.e(((ParentDetailsViewModel) viewModelLazy.getValue()).saveFlowReadOnly).observe(this, new ParentDetailsFlowObserver(this, 1));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnLeft).setImageResource(DrawableRes.ic_action_back);
        ((CustomTextView) getToolbarBinding().toolbarTxtTitle).setText(StringRes.manage_my_details);
        ((AppCompatImageButton) getToolbarBinding().toolbarBtnRight).setImageResource(DrawableRes.ic_action_send);
    }

    @Override
    public final void setupViews() {
        ((ParentDetailsBinding) getBinding()).parentDetailsEdtDob.setOnClickListener(new ParentDetailsClickListener(this, 0));
        ((ParentDetailsBinding) getBinding()).parentDetailsImvPhoto.setOnClickListener(new ParentDetailsClickListener(this, 1));
        ParentDetailsViewModel parentDetailsViewModel = (ParentDetailsViewModel) this.viewModel.getValue();
        String userId = oi_2.J();
        String token = oi_2.Y();
        String centreId = oi_2.W();
        // Loading starts from setupViews, so it repeats whenever views are set up again, using the
        // session values read just before.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(parentDetailsViewModel.service.load(userId, token, centreId), new LoadDetailsAction(parentDetailsViewModel, null)), e_2.U(parentDetailsViewModel));
    }

    @Override
    public final ViewProvider createBinding() {
        View inflate = getLayoutInflater().inflate(LayoutRes.activity_parent_details, null, false);
        // Look up each required child view; the first missing one is reported by its id
        int viewId = IdRes.fragment_banner_ads;
        // viewId always holds the id being looked up, so the failure path below reports exactly
        // the first view that is absent.
        if (((FragmentContainerView) ViewFinder.findView(viewId, inflate)) != null) {
            viewId = IdRes.layout_toolbar;
            View toolbar = ViewFinder.findView(viewId, inflate);
            if (toolbar != null) {
                ToolbarBinding.bind(toolbar);
                viewId = IdRes.parent_details_edt_address;
                CustomEditText customEditText = (CustomEditText) ViewFinder.findView(viewId, inflate);
                if (customEditText != null) {
                    viewId = IdRes.parent_details_edt_crn;
                    CustomEditText customEditText2 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                    if (customEditText2 != null) {
                        viewId = IdRes.parent_details_edt_dob;
                        CustomEditText customEditText3 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                        if (customEditText3 != null) {
                            viewId = IdRes.parent_details_edt_email;
                            CustomEditText customEditText4 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                            if (customEditText4 != null) {
                                viewId = IdRes.parent_details_edt_home_phone;
                                CustomEditText customEditText5 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                                if (customEditText5 != null) {
                                    viewId = IdRes.parent_details_edt_phone;
                                    CustomEditText customEditText6 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                                    if (customEditText6 != null) {
                                        viewId = IdRes.parent_details_edt_postcode;
                                        CustomEditText customEditText7 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                                        if (customEditText7 != null) {
                                            viewId = IdRes.parent_details_edt_state;
                                            CustomEditText customEditText8 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                                            if (customEditText8 != null) {
                                                viewId = IdRes.parent_details_edt_suburb;
                                                CustomEditText customEditText9 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                                                if (customEditText9 != null) {
                                                    viewId = IdRes.parent_details_edt_work_phone;
                                                    CustomEditText customEditText10 = (CustomEditText) ViewFinder.findView(viewId, inflate);
                                                    if (customEditText10 != null) {
                                                        viewId = IdRes.parent_details_imv_photo;
                                                        ScalingImageView scalingImageView = (ScalingImageView) ViewFinder.findView(viewId, inflate);
                                                        if (scalingImageView != null) {
                                                            // The cast assumes the layout root is a
                                                            // RelativeLayout. Any other root fails with
                                                            // ClassCastException, not the missing-view error.
                                                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                                            return new ParentDetailsBinding(relativeLayout, customEditText, customEditText2, customEditText3, customEditText4, customEditText5, customEditText6, customEditText7, customEditText8, customEditText9, customEditText10, scalingImageView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown id.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reads all ten text fields and sends them in one save request through the view model's
     * repository.
     */
    @Override
    public final void showErrorScreen() {
        // The field order is the order the save request receives: email, address, suburb, state,
        // postcode, phone, work phone, home phone, crn, dob. It differs from the binding's field
        // order, so keep it matched to the request.
        String[] fields = {StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtEmail), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtAddress), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtSuburb), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtState), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtPostcode), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtPhone), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtWorkPhone), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtHomePhone), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtCrn), StringHelper.textOf(((ParentDetailsBinding) getBinding()).parentDetailsEdtDob)};
        ParentDetailsViewModel parentDetailsViewModel = (ParentDetailsViewModel) this.viewModel.getValue();
        ArrayList arrayList = this.pendingItems;
        String userId = oi_2.J();
        String token = oi_2.Y();
        String centreId = oi_2.W();
        // Unlike the load in setupViews, the save also reads centreAlias.
        String centreAlias = oi_2.H();
        // Copies exactly 10 entries. An eleventh field would be cut off, and a shorter array would
        // be padded with nulls, so change this length together with the array.
        String[] params = Arrays.copyOf(fields, 10);
        AuthRequests authRequests = parentDetailsViewModel.repository;
        // getClass() throws NullPointerException when repository is null, before the request is
        // built.
        authRequests.getClass();
        ub1.o("centreAlias", centreAlias);
        ub1.o("params", params);
        SaveParentDetailsRequest saveParentDetailsRequest = new SaveParentDetailsRequest(arrayList, authRequests, centreAlias, userId, token, centreId, params, null);
        // Only the save is run with IoDispatcher.dispatcher; the load in setupViews passes no
        // dispatcher.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(saveParentDetailsRequest), IoDispatcher.dispatcher), new SaveDetailsAction(parentDetailsViewModel, null)), e_2.U(parentDetailsViewModel));
    }

    @Override
    public final void onInitData(Bundle bundle) {
        // The bundle is not read here.
        DialogHelper.init(this);
    }
}
