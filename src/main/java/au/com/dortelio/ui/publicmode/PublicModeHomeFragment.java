/*
 * Drives a PIN entry screen backed by PublicModeHomeViewModel. createBinding builds the view
 * binding, initData starts the list load on the IO dispatcher, observeData attaches seven
 * view-model flows to PublicModeHomeHandler instances, and initViews wires the submit button and
 * the code field's editor action. submitPin sends a code of four or more characters to
 * ParentPinChecker, and a java.util.Timer created in onResume and cancelled in onPause runs a
 * RefreshTimerTask while the fragment is resumed. The base-class binding field, refreshTimer and
 * the lazily created view model are the state these methods share.
 */
package au.com.dortelio.ui.publicmode;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import coroutines.IoDispatcher;

import au.com.dortelio.ui.view.CircularImageView;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import databinding.PublicModeHomeBinding;
import app.binding.ToolbarBinding;

import app.dispatch.ActionDispatcher;

import app.forgotpassword.EditorActionListener;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.Timer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.menu.ClickDispatcher;


import app.convert.AppPreferences;

import producers.ViewModelExtrasLambda;
import producers.ExtrasProducer;
import producers.StoreProducer;

import app.publicmode.HiltPublicModeBaseFragment;
import app.publicmode.PublicModeHomeFlowCollector;
import app.publicmode.PublicModeHomeHandler;
import app.publicmode.PublicModeHomeStatusCollector;
import app.publicmode.PublicModeListLoader;
import app.publicmode.RefreshTimerTask;

import kotlin.jvm.internal.Reflection;

import app.sync.ParentPinChecker;
import app.sync.PostDetailRequestFactory;

import resources.IdRes;
import resources.LayoutRes;

import app.shimmer.wrap.JsonBuilderUtil;

import views.ViewFinder;

public final class PublicModeHomeFragment extends HiltPublicModeBaseFragment<PublicModeHomeBinding>
{
    public static final int STABLE = 0;
    public static final int EMPTY_STATE;
    /**
     * Built in the constructor but resolved only when getViewModel first reads it; later reads
     * return the same PublicModeHomeViewModel.
     */
    public final ViewModelLazy viewModelLazy;
    public AlertDialog alertDialog;
    /**
     * Non-null only between onResume and onPause; null tells onResume that a new timer is needed.
     */
    public Timer refreshTimer;
    
    public PublicModeHomeFragment() {
        // The owner producer returns this fragment; the store, extras and factory producers all
        // share the single owner lazy built from it.
        final Function0 ownerProducer = () -> this;
        final LazyThreadSafetyMode[] lazyModes = LazyThreadSafetyMode.values();
        final Lazy owner = JsonBuilderUtil.createLazy(ownerProducer, 24);
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PublicModeHomeViewModel.class), new StoreProducer(owner, 23), new ExtrasProducer(owner, 23), new ViewModelExtrasLambda(this, owner, 23));
    }
    
    /**
     * Static, taking the fragment as a parameter; reads the base-class binding field, passes it to
     * ub1.l and casts it to PublicModeHomeBinding.
     */
    public static final PublicModeHomeBinding requireBinding(final PublicModeHomeFragment fragment) {
        final ViewProvider currentBinding = fragment.binding;
        ub1.l(currentBinding);
        return (PublicModeHomeBinding)currentBinding;
    }
    
    /** Another name the handlers use for requireBinding. */
    public static final PublicModeHomeBinding getBinding(final PublicModeHomeFragment fragment) {
        return requireBinding(fragment);
    }

    /** Another name the handlers use for refreshStatus, after a staff check-in or sign-in. */
    public static final void requestHomeData(final PublicModeHomeFragment fragment) {
        refreshStatus(fragment);
    }

    public static final void refreshStatus(final PublicModeHomeFragment fragment) {
        // centreId, staffId and staffUserId are read afresh on each call and passed to
        // remoteRequests.loadStatus in that order; that flow and a PublicModeHomeStatusCollector
        // over the model go to c_2.K, whose result goes to c_2.H with e_2.U(model).
        final PublicModeHomeViewModel model = fragment.getViewModel();
        final String centreId = oi_2.Y();
        final String staffId = oi_2.W();
        final String staffUserId = oi_2.J();
        c_2.H(c_2.K(model.remoteRequests.loadStatus(centreId, staffId, staffUserId), new PublicModeHomeStatusCollector(model, null)), com.bumptech.glide.e_2.U(model));
    }
    
    @Override
    public final ViewProvider createBinding(final LayoutInflater inflater, final ViewGroup container) {
        // Looks up each required view in turn and stops at the first one missing; id always holds
        // the last ID tried, so the exception names the missing view. For example, if edt_code is
        // absent, id is IdRes.edt_code when control falls through and the message ends with that
        // view's resource name.
        ub1.o("inflater", inflater);
        final View view = inflater.inflate(LayoutRes.fragment_public_mode, container, false);
        int id = IdRes.btn_submit;
        final CustomClickTextView btnSubmit = (CustomClickTextView)ViewFinder.findChild(id, view);
        if (btnSubmit != null) {
            id = IdRes.edt_code;
            final CustomEditText edtCode = (CustomEditText)ViewFinder.findChild(id, view);
            if (edtCode != null) {
                id = IdRes.imv_rp_avatar;
                final CircularImageView imvRpAvatar = (CircularImageView)ViewFinder.findChild(id, view);
                if (imvRpAvatar != null) {
                    id = IdRes.layout_toolbar;
                    final View toolbar = ViewFinder.findChild(id, view);
                    if (toolbar != null) {
                        // The toolbar must exist and is bound here, but the result of
                        // ToolbarBinding.bind is not kept.
                        ToolbarBinding.bind(toolbar);
                        id = IdRes.lb_enter_pin;
                        // lb_enter_pin, ll_responsive_person and rl_pin are only checked for
                        // presence; the binding keeps the root and six views, and the root must be
                        // a RelativeLayout for the cast on return.
                        if ((CustomTextView)ViewFinder.findChild(id, view) != null) {
                            id = IdRes.ll_responsive_person;
                            if ((LinearLayout)ViewFinder.findChild(id, view) != null) {
                                id = IdRes.recycler_home;
                                final RecyclerView recyclerHome = (RecyclerView)ViewFinder.findChild(id, view);
                                if (recyclerHome != null) {
                                    id = IdRes.rl_pin;
                                    if ((RelativeLayout)ViewFinder.findChild(id, view) != null) {
                                        id = IdRes.tv_rp_name;
                                        final CustomTextView tvRpName = (CustomTextView)ViewFinder.findChild(id, view);
                                        if (tvRpName != null) {
                                            id = IdRes.tv_uv_new;
                                            final CustomTextView tvUvNew = (CustomTextView)ViewFinder.findChild(id, view);
                                            if (tvUvNew != null) {
                                                return new PublicModeHomeBinding((RelativeLayout)view, btnSubmit, edtCode, imvRpAvatar, recyclerHome, tvRpName, tvUvNew);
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
        // isTablet comes from a separately inflated layout_tablet resource: true when that
        // inflation contains a view with the layout_tablet ID. It is inflated with a null parent
        // and never attached, and its root is cast to ConstraintLayout, so that resource's root
        // must be one.
        final PublicModeHomeViewModel model = this.getViewModel();
        final View view = LayoutInflater.from(this.getActivity()).inflate(LayoutRes.layout_tablet, null, false);
        final View tabletView = ViewFinder.findChild(IdRes.layout_tablet, view);
        final ConstraintLayout layout = (ConstraintLayout)view;
        final boolean isTablet = tabletView != null;
        final SharedPreferences preferences = AppPreferences.preferences;
        boolean noCentreCheckIn = false;
        // A null AppPreferences.preferences leaves noCentreCheckIn false, the same as a missing
        // key.
        if (preferences != null) {
            noCentreCheckIn = preferences.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false);
        }
        // PublicModeListLoader gets the model and both flags, and is handed to ub1.F with the
        // model's e_2.U value and IoDispatcher.io.
        ub1.F(com.bumptech.glide.e_2.U(model), IoDispatcher.io, 0, new PublicModeListLoader(model, isTablet, noCentreCheckIn, null), 2);
    }
    
    @Override
    public final void observeData() {
        // The handler's second argument is all that tells the seven handlers apart: 0 listState, 1
        // statusState, 2 uploadState, 3 pinEvent, 4 signInEvent, 5 messageEvent, 6
        // navigationEvent. Each observes with the view lifecycle owner, not the fragment itself.
        com.bumptech.glide.d_2.e(this.getViewModel().listState)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 0));
        com.bumptech.glide.d_2.e(this.getViewModel().statusState)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 1));
        com.bumptech.glide.d_2.e(this.getViewModel().uploadState)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 2));
        com.bumptech.glide.d_2.e(this.getViewModel().pinEvent)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 3));
        com.bumptech.glide.d_2.e(this.getViewModel().signInEvent)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 4));
        com.bumptech.glide.d_2.e(this.getViewModel().messageEvent)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 5));
        com.bumptech.glide.d_2.e(this.getViewModel().navigationEvent)
                .observe(this.getViewLifecycleOwner(), new PublicModeHomeHandler(this, 6));
    }
    
    @Override
    public final void initViews() {
        final ViewProvider submitBinding = this.binding;
        ub1.l(submitBinding);
        final PublicModeHomeBinding homeBinding = (PublicModeHomeBinding)submitBinding;
        final ClickDispatcher clickListener = new ClickDispatcher(8, this);
        homeBinding.btnSubmit.setOnClickListener(clickListener);
        final ViewProvider codeBinding = this.binding;
        ub1.l(codeBinding);
        final PublicModeHomeBinding editBinding = (PublicModeHomeBinding)codeBinding;
        final EditorActionListener editorListener = new EditorActionListener(4, this);
        editBinding.edtCode.setOnEditorActionListener(editorListener);
    }
    
    public final PublicModeHomeViewModel getViewModel() {
        return (PublicModeHomeViewModel)this.viewModelLazy.getValue();
    }
    
    // The submit button's name for submitPin.
    public final void startSignIn() {
        submitPin();
    }

    public final void submitPin() {
        final ViewProvider codeBinding = this.binding;
        ub1.l(codeBinding);
        // Fewer than four characters, such as "123", sends nothing and returns focus to edtCode;
        // "1234" or longer goes to ParentPinChecker together with staffUserId.
        final String pin = String.valueOf(((PublicModeHomeBinding)codeBinding).edtCode.getText());
        if (pin.length() != 0 && pin.length() >= 4) {
            final PublicModeHomeViewModel model = this.getViewModel();
            final String staffUserId = oi_2.J();
            final PostDetailRequestFactory requestFactory = model.postDetailRequestFactory;
            // getClass() throws NullPointerException here if the factory is null; its result is
            // unused.
            requestFactory.getClass();
            final ParentPinChecker pinChecker = new ParentPinChecker(requestFactory, staffUserId, pin, null);
            // The checker is wrapped in an ActionDispatcher and passed with IoDispatcher.io to
            // c_2.y. The result goes with a PublicModeHomeFlowCollector over the model to c_2.K,
            // and finally to c_2.H with e_2.U(model).
            c_2.H(c_2.K(c_2.y(new ActionDispatcher(pinChecker), IoDispatcher.io), new PublicModeHomeFlowCollector(model, null)), com.bumptech.glide.e_2.U(model));
            return;
        }
        final ViewProvider focusBinding = this.binding;
        ub1.l(focusBinding);
        ((PublicModeHomeBinding)focusBinding).edtCode.requestFocus();
    }
    
    @Override
    public final void onPause() {
        // The field is cleared after cancelling because a cancelled java.util.Timer rejects new
        // tasks with IllegalStateException, so onResume must build a fresh one.
        super.onPause();
        final Timer timer = this.refreshTimer;
        if (timer != null) {
            if (timer != null) {
                timer.cancel();
            }
            this.refreshTimer = null;
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Only creates a timer when none exists, so a resume without an intervening pause does not
        // start a second schedule. Timer(false) runs RefreshTimerTask on its own non-daemon
        // background thread, not the main thread.
        if (this.refreshTimer == null) {
            this.refreshTimer = new Timer(false);
            final RefreshTimerTask refreshTimerTask = new RefreshTimerTask(this);
            final Timer timer = this.refreshTimer;
            if (timer != null) {
                // Runs at once, then every five minutes.
                timer.scheduleAtFixedRate(refreshTimerTask, 0L, 300000L);
            }
        }
    }
    
    static {
        EMPTY_STATE = 0;
    }
}
