/*
 * Runs a visitor sign-in form backed by VisitorSignInViewModel. The constructor sets up the lazy
 * view model and registers two result launchers, createBinding checks for and binds the form's
 * views, initData loads the visitor list, and observeData routes two view-model flows to
 * VisitorSignInAdapterHandler. signIn reads five text fields and the signature bitmap and sends
 * them with the given visitorId as a VisitorSignInRequest, or shows a toast and stops if no bitmap
 * can be taken. openCropper starts the crop contract, whose result returns through the second
 * launcher.
 */
package au.com.dortelio.ui.publicmode;

import com.canhub.cropper.CropImageContract;
import androidx.activity.result.contract.ActivityResultContracts;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.SignatureView;

import app.view.ViewProvider;

import com.bumptech.glide.d_2;
import com.canhub.cropper.CropImageOptions;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import com.canhub.cropper.CropImageContractOptions;

import app.binding.ToolbarBinding;
import databinding.VisitorSignInBinding;

import app.dispatch.ActionDispatcher;

import kotlin.LazyKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.menu.ClickDispatcher;

import producers.OwnerProducer;

import producers.ViewModelExtrasLambda;
import producers.ExtrasProducer;
import producers.StoreProducer;

import app.publicmode.FragmentSupplier;
import app.publicmode.HiltVisitorSignInBaseFragment;
import app.publicmode.VisitorSignInAdapterHandler;
import app.publicmode.VisitorSignInCollector;
import app.publicmode.VisitorSignInResultHandler;
import app.publicmode.VisitorSignInStateCollector;

import kotlin.jvm.internal.Reflection;

import app.sync.MediaRequestFactory;
import requests.VisitorSignInRequest;

import resources.IdRes;
import resources.LayoutRes;
import resources.StringRes;


import views.ViewFinder;

public final class VisitorSignInFragment extends HiltVisitorSignInBaseFragment<VisitorSignInBinding>
{
    public static final int EMPTY_STATE;
    /**
     * Resolved on first getValue; initData, observeData and signIn each read it and get the same
     * instance.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Registered with RequestMultiplePermissions, so it is launched with an array of permission
     * names and reports the grant results to VisitorSignInResultHandler(this, 0).
     */
    public final ActivityResultLauncher pickImageLauncher;
    /**
     * Registered with CropImageContract and launched only from openCropper.
     */
    public final ActivityResultLauncher cropImageLauncher;
    
    static {
        EMPTY_STATE = 0;
    }
    
    public VisitorSignInFragment() {
        final FragmentSupplier fragmentSupplier = new FragmentSupplier(0, this);
        final LazyThreadSafetyMode[] lazyModes = LazyThreadSafetyMode.values();
        // Unlike the home fragment, the owner lazy is built with LazyKt.lazy in NONE mode, which
        // does no locking, so it must be first read on one thread; the store, extras and factory
        // producers all share it.
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(fragmentSupplier, 25));
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VisitorSignInViewModel.class), new StoreProducer(owner, 24), new ExtrasProducer(owner, 24), new ViewModelExtrasLambda(this, owner, 24));
        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the fragment is created; a later call throws IllegalStateException.
        final ActivityResultContracts.RequestMultiplePermissions pickContract = new ActivityResultContracts.RequestMultiplePermissions();
        this.pickImageLauncher = this.registerForActivityResult(pickContract, new VisitorSignInResultHandler(this, 0));
        final CropImageContract cropContract = new CropImageContract();
        this.cropImageLauncher = this.registerForActivityResult(cropContract, new VisitorSignInResultHandler(this, 1));
    }
    
    @Override
    public final ViewProvider createBinding(final LayoutInflater inflater, final ViewGroup container) {
        ub1.o("inflater", inflater);
        // The inflater argument goes only to ub1.o; the layout is inflated with the fragment's own
        // getLayoutInflater(). As in the home fragment, id tracks the last lookup, so a missing
        // spn_regular_visitors, for example, ends in an exception naming that ID.
        final View view = this.getLayoutInflater().inflate(LayoutRes.fragment_visitor_sign_in, container, false);
        int id = IdRes.btn_sign_in;
        final CustomClickTextView btnSignIn = (CustomClickTextView)ViewFinder.findChild(id, view);
        if (btnSignIn != null) {
            id = IdRes.edt_comment;
            final CustomEditText edtComment = (CustomEditText)ViewFinder.findChild(id, view);
            if (edtComment != null) {
                id = IdRes.edt_company;
                final CustomEditText edtCompany = (CustomEditText)ViewFinder.findChild(id, view);
                if (edtCompany != null) {
                    id = IdRes.edt_contact;
                    final CustomEditText edtContact = (CustomEditText)ViewFinder.findChild(id, view);
                    if (edtContact != null) {
                        id = IdRes.edt_name;
                        final CustomEditText edtName = (CustomEditText)ViewFinder.findChild(id, view);
                        if (edtName != null) {
                            id = IdRes.edt_wwc_number;
                            final CustomEditText edtWwcNumber = (CustomEditText)ViewFinder.findChild(id, view);
                            if (edtWwcNumber != null) {
                                id = IdRes.layout_toolbar;
                                final View toolbar = ViewFinder.findChild(id, view);
                                if (toolbar != null) {
                                    // The toolbar is bound only to require it; the result is not
                                    // kept.
                                    ToolbarBinding.bind(toolbar);
                                    id = IdRes.lb_add;
                                    // Labels other than lb_regular_visitors are only checked for
                                    // presence; the binding keeps the root and nine views, and the
                                    // root must be a NestedScrollView.
                                    if (((CustomTextView)ViewFinder.findChild(id, view)) != null) {
                                        id = IdRes.lb_comment;
                                        if (((CustomTextView)ViewFinder.findChild(id, view)) != null) {
                                            id = IdRes.lb_company;
                                            if (((CustomTextView)ViewFinder.findChild(id, view)) != null) {
                                                id = IdRes.lb_name;
                                                if (((CustomTextView)ViewFinder.findChild(id, view)) != null) {
                                                    id = IdRes.lb_regular_visitors;
                                                    final CustomTextView lbRegularVisitors = (CustomTextView)ViewFinder.findChild(id, view);
                                                    if (lbRegularVisitors != null) {
                                                        id = IdRes.lb_signature;
                                                        if (((CustomTextView)ViewFinder.findChild(id, view)) != null) {
                                                            id = IdRes.lb_wwc_number;
                                                            if (((CustomTextView)ViewFinder.findChild(id, view)) != null) {
                                                                id = IdRes.signature_view;
                                                                final SignatureView signatureView = (SignatureView)ViewFinder.findChild(id, view);
                                                                if (signatureView != null) {
                                                                    id = IdRes.spn_regular_visitors;
                                                                    final Spinner spnRegularVisitors = (Spinner)ViewFinder.findChild(id, view);
                                                                    if (spnRegularVisitors != null) {
                                                                        return new VisitorSignInBinding((NestedScrollView)view, btnSignIn, edtComment, edtCompany, edtContact, edtName, edtWwcNumber, lbRegularVisitors, signatureView, spnRegularVisitors);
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
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initData() {
        final VisitorSignInViewModel visitorSignInViewModel = (VisitorSignInViewModel)this.viewModelLazy.getValue();
        // Ids are read as centre, staff user, staff but go to loadVisitors as staffUserId,
        // centreId, staffId; a VisitorSignInStateCollector over the view model receives the
        // result.
        final String centreId = oi_2.Y();
        final String staffUserId = oi_2.J();
        final String staffId = oi_2.W();
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(visitorSignInViewModel.visitorRequests.loadVisitors(staffUserId, centreId, staffId), new VisitorSignInStateCollector(visitorSignInViewModel, null)),
                com.bumptech.glide.e_2.U(visitorSignInViewModel));
    }
    
    @Override
    public final void observeData() {
        final ViewModelLazy lazyModel = this.viewModelLazy;
        // visitorsEvent goes to VisitorSignInAdapterHandler(this, 0) and signInEvent to handler 1;
        // the index is the only difference between the two, and both observe with the view
        // lifecycle owner.
        d_2.e(((VisitorSignInViewModel)lazyModel.getValue()).visitorsEvent)
                .observe(this.getViewLifecycleOwner(), new VisitorSignInAdapterHandler(this, 0));
        d_2.e(((VisitorSignInViewModel)lazyModel.getValue()).signInEvent)
                .observe(this.getViewLifecycleOwner(), new VisitorSignInAdapterHandler(this, 1));
    }
    
    @Override
    public final void initViews() {
        final ViewProvider commentBinding = this.binding;
        ub1.l(commentBinding);
        ((VisitorSignInBinding)commentBinding).edtComment.setHint(StringRes.reason_to_visit);
        final ViewProvider signatureBinding = this.binding;
        ub1.l(signatureBinding);
        final VisitorSignInBinding signInBinding = (VisitorSignInBinding)signatureBinding;
        // The signature hint is signature_of formatted under Locale.US with the visitor string as
        // its one argument, so the device locale does not change the formatting. Arrays.copyOf of
        // the one-element array just supplies the varargs array.
        final Locale us = Locale.US;
        final String format = this.getString(StringRes.signature_of);
        ub1.n("getString(...)", format);
        final String hint = String.format(us, format, Arrays.copyOf(new Object[]{this.getString(StringRes.visitor)}, 1));
        ub1.n("format(locale, format, *args)", hint);
        signInBinding.signatureView.setHint(hint);
        final ViewProvider buttonBinding = this.binding;
        ub1.l(buttonBinding);
        final VisitorSignInBinding clickBinding = (VisitorSignInBinding)buttonBinding;
        // The sign-in button's ClickDispatcher is built with 9 and this fragment, where the home
        // fragment's submit button uses 8.
        final ClickDispatcher clickListener = new ClickDispatcher(9, this);
        clickBinding.btnSignIn.setOnClickListener(clickListener);
    }
    
    // The sign-in button's names for pickImageLauncher, openCropper and signIn.
    public final ActivityResultLauncher<String[]> getPermissionLauncher() {
        return this.pickImageLauncher;
    }

    public final void openCamera() {
        openCropper();
    }

    public final void submitSignIn(final String visitorId) {
        signIn(visitorId);
    }

    public final void openCropper() {
        // Default options; the crop result comes back through cropImageLauncher to result
        // handler 1.
        CropImageOptions cropImageOptions = new CropImageOptions();
        // No source image is passed: the first constructor argument is null.
        final CropImageContractOptions cropRequest = new CropImageContractOptions(null, cropImageOptions);
        this.cropImageLauncher.launch(cropRequest);
    }
    
    public final void signIn(final String visitorId) {
        final ViewProvider nameBinding = this.binding;
        ub1.l(nameBinding);
        // Each field's text is read through String.valueOf, so an empty field is sent as an empty
        // string; no text field is checked here, only the signature.
        final String name = String.valueOf(((VisitorSignInBinding)nameBinding).edtName.getText());
        final ViewProvider contactBinding = this.binding;
        ub1.l(contactBinding);
        final String contact = String.valueOf(((VisitorSignInBinding)contactBinding).edtContact.getText());
        final ViewProvider companyBinding = this.binding;
        ub1.l(companyBinding);
        final String company = String.valueOf(((VisitorSignInBinding)companyBinding).edtCompany.getText());
        final ViewProvider commentBinding = this.binding;
        ub1.l(commentBinding);
        final String comment = String.valueOf(((VisitorSignInBinding)commentBinding).edtComment.getText());
        final ViewProvider wwcBinding = this.binding;
        ub1.l(wwcBinding);
        final String wwcNumber = String.valueOf(((VisitorSignInBinding)wwcBinding).edtWwcNumber.getText());
        Bitmap signatureBitmap;
        try {
            final ViewProvider signatureBinding = this.binding;
            ub1.l(signatureBinding);
            // Any exception while taking the signature bitmap ends the sign-in: loading is hidden,
            // must_sign_signature is shown as a toast and no request is built.
            signatureBitmap = ((VisitorSignInBinding)signatureBinding).signatureView.getSignaturePad().getSignatureBitmap();
        }
        catch (Exception e) {
            hideLoading();
            showToast(StringRes.must_sign_signature);
            return;
        }
        final VisitorSignInViewModel visitorSignInViewModel = (VisitorSignInViewModel)this.viewModelLazy.getValue();
        ub1.l(signatureBitmap);
        // accountId comes from oi_2.K and staffUserId from oi_2.J, both read at the moment of
        // sign-in.
        final String accountId = oi_2.K();
        final String staffUserId = oi_2.J();
        final MediaRequestFactory mediaRequestFactory = visitorSignInViewModel.mediaRequestFactory;
        // getClass() throws NullPointerException if the factory is null; its result is unused.
        mediaRequestFactory.getClass();
        // The request takes visitorId, the factory, the two ids, the five field strings in name,
        // contact, company, comment, WWC-number order, the bitmap and three trailing nulls.
        final VisitorSignInRequest visitorSignInRequest = new VisitorSignInRequest(visitorId, mediaRequestFactory, accountId, staffUserId, name, contact, company, comment, wwcNumber, signatureBitmap, null, null, null);
        // Wrapped in an ActionDispatcher, the request goes with a VisitorSignInCollector over the
        // view model to c_2.K, then to c_2.H with e_2.U of the view model.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(new ActionDispatcher(visitorSignInRequest), new VisitorSignInCollector(visitorSignInViewModel, null)),
                com.bumptech.glide.e_2.U(visitorSignInViewModel));
    }
}
