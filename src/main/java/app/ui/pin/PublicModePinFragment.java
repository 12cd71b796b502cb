/*
 * Implements the public-mode PIN screen. The fragment inflates and checks its layout, wires the
 * submit button, the PIN field's editor action and three option rows to listeners, and sends a PIN
 * of at least four characters to PublicModeViewModel for a visitor search. Results from that view
 * model and from the home view model come back through four ResultObserver instances, which may
 * open dialogs stored in the dialog field. A Timer on a five-minute period runs PinRefreshTask
 * while the fragment is resumed; onPause cancels it and onResume starts it again with a short
 * first delay.
 */
package app.ui.pin;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentContainerView;
import kotlin.jvm.functions.Function0;

import producers.ExtrasProducer;
import producers.StoreProducer;
import producers.ViewModelExtrasLambda;
import app.binding.PublicModePinBinding;
import app.binding.ToolbarBinding;
import app.convert.AppPreferences;
import app.forgotpassword.EditorActionListener;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Reflection;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.tasks.PinRefreshTask;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.base.viewmodel.TrackViewModel;
import au.com.dortelio.ui.publicmode.PublicModeHomeViewModel;
import au.com.dortelio.ui.publicmode.PublicModeViewModel;
import au.com.dortelio.ui.norvonex.NorvoNexFragment;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomEditText;
import au.com.dortelio.ui.view.CustomImageButton;

import com.google.android.gms.internal.ads.ub1;

import java.util.Timer;

public final class PublicModePinFragment extends BaseHiltFragment<PublicModePinBinding>
{
    public static final int STABLE = 0;
    /**
     * Read by the listeners and observers before they act; its value is fixed at 0 in the static
     * block.
     */
    public static final int EMPTY_STATE;
    /**
     * Last dialog opened from this screen; ResultObserver dismisses it after a successful "logged"
     * result.
     */
    public AlertDialog dialog;
    /**
     * Non-null only while refreshes are scheduled; startRefreshTimer uses it as the "already
     * running" check.
     */
    public Timer refreshTimer;
    public final androidx.lifecycle.ViewModelLazy homeViewModel;
    public final androidx.lifecycle.ViewModelLazy publicModeViewModel;
    public final androidx.lifecycle.ViewModelLazy trackViewModel;

    static {
        EMPTY_STATE = 0;
    }
    
    /**
     * Each view model is fragment-scoped: the owner lazy returns this fragment, and the producers
     * take their store and extras from that owner.
     */
    public PublicModePinFragment() {
        // Each view model is created lazily from its own owner producer.
        Function0 homeOwner = () -> this;
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        // NONE is enough here because the owner lambda is only resolved on the main thread during
        // view model access.
        Lazy homeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, homeOwner);
        this.homeViewModel = (androidx.lifecycle.ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PublicModeHomeViewModel.class), new StoreProducer(homeLazy, 20), new ExtrasProducer(homeLazy, 20), new ViewModelExtrasLambda(this, homeLazy, 21));
        Lazy publicModeLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        this.publicModeViewModel = (androidx.lifecycle.ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PublicModeViewModel.class), new StoreProducer(publicModeLazy, 21), new ExtrasProducer(publicModeLazy, 21), new ViewModelExtrasLambda(this, publicModeLazy, 19));
        Lazy trackLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        this.trackViewModel = (androidx.lifecycle.ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrackViewModel.class), new StoreProducer(trackLazy, 19), new ExtrasProducer(trackLazy, 19), new ViewModelExtrasLambda(this, trackLazy, 20));
    }
    
    @Override
    public final ViewProvider inflateBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        ub1.o("inflater", layoutInflater);
        // Inflated with attachToRoot false; the fragment framework attaches the root view itself.
        final View inflate = layoutInflater.inflate(LayoutRes.fragment_pin, viewGroup, false);
        // id is reassigned before each lookup, so when a lookup fails, the exception below names
        // that view; for example, a missing pin_edt_code view reports pin_edt_code.
        int id = IdRes.fr_pin_ll_centre;
        final LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(id, inflate);
        if (linearLayout != null) {
            id = IdRes.fr_pin_ll_options;
            final LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findViewById(id, inflate);
            if (linearLayout2 != null) {
                id = IdRes.fr_pin_ll_room;
                final LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findViewById(id, inflate);
                if (linearLayout3 != null) {
                    id = IdRes.fr_pin_ll_rp;
                    final LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findViewById(id, inflate);
                    if (linearLayout4 != null) {
                        id = IdRes.fr_pin_rl_input;
                        // Checked for presence only; this view is not stored in the binding.
                        if (((LinearLayout) ViewFinder.findViewById(id, inflate)) != null) {
                            id = IdRes.layout_toolbar;
                            final View toolbarView = ViewFinder.findViewById(id, inflate);
                            if (toolbarView != null) {
                                // Bound only to confirm the toolbar layout is complete; the result
                                // is not kept here.
                                ToolbarBinding.bind(toolbarView);
                                id = IdRes.login_fm_responsive;
                                // The responsive container must exist, because refreshNorvoNex
                                // later looks up its child fragment by this id.
                                if (((FragmentContainerView) ViewFinder.findViewById(id, inflate)) != null) {
                                    id = IdRes.login_imv_logo;
                                    final CustomImageButton customImageButton = (CustomImageButton) ViewFinder.findViewById(id, inflate);
                                    if (customImageButton != null) {
                                        id = IdRes.pin_btn_submit;
                                        final CustomClickTextView customClickTextView = (CustomClickTextView) ViewFinder.findViewById(id, inflate);
                                        if (customClickTextView != null) {
                                            id = IdRes.pin_edt_code;
                                            final CustomEditText customEditText = (CustomEditText) ViewFinder.findViewById(id, inflate);
                                            if (customEditText != null) {
                                                return new PublicModePinBinding((RelativeLayout) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, customImageButton, customClickTextView, customEditText);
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
        // Reached only when a required view is missing; the binding's constructor then never runs.
        final String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void initObservers() {
        // Observer type picks the handler in ResultObserver: 0 for search results, 1 for the toast
        // flow, 2 for the error flow and 3 for the navigation flow.
        com.bumptech.glide.d_2.e(((PublicModeViewModel) this.publicModeViewModel.getValue()).searchFlow).observe(this.getViewLifecycleOwner(), new ResultObserver(this, 0));
        com.bumptech.glide.d_2.e(this.getHomeViewModel().toastFlow).observe(this.getViewLifecycleOwner(), new ResultObserver(this, 1));
        com.bumptech.glide.d_2.e(this.getHomeViewModel().errorFlow).observe(this.getViewLifecycleOwner(), new ResultObserver(this, 2));
        com.bumptech.glide.d_2.e(this.getHomeViewModel().navigationFlow).observe(this.getViewLifecycleOwner(), new ResultObserver(this, 3));
    }
    
    @Override
    public final void setupToolbarButtons() {
        // Both toolbar buttons are made INVISIBLE rather than GONE, so the toolbar keeps its
        // layout spacing.
        super.setupToolbarButtons();
        ((AppCompatImageButton) this.getToolbarBinding().leftButton).setVisibility(4);
        ((AppCompatImageButton) this.getToolbarBinding().rightButton).setVisibility(4);
    }
    
    @Override
    public final void initOthers() {
        // Starts refreshes with a five-minute first delay; if onResume's call comes later it
        // returns early because the timer already exists.
        this.startRefreshTimer(true);
        // On tablet layouts the logo is shown and loaded from the configured logo preference.
        if (UiHelper.isTabletLayout(this.getBaseActivity())) {
            ViewProvider binding = this.binding;
            ub1.l(binding);
            ((PublicModePinBinding) binding).loginLogo.setVisibility(0);
            ViewProvider binding1 = this.binding;
            ub1.l(binding1);
            final PublicModePinBinding publicModePinBinding = (PublicModePinBinding) binding1;
            final BaseActivity activity = this.getBaseActivity();
            final SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            // Defaults to "-" when the preferences are missing or hold no value, so the loader
            // always gets a non-null string.
            String logo = "-";
            String string;
            if (sharedPreferences != null) {
                string = sharedPreferences.getString("PREF_CONFIG_FEATURE_LOGO", "-");
            }
            else {
                string = null;
            }
            if (string != null) {
                logo = string;
            }
            // Using the logo value as the cache signature makes a changed logo preference bypass
            // the cached image; the launcher icon shows until loading finishes.
            final RequestOptions options = (RequestOptions) ((RequestOptions) new RequestOptions().signature(new ObjectKey(logo))).placeholder(DrawableRes.ic_launcher);
            UiHelper.loadImage(activity, publicModePinBinding.loginLogo, logo, options, null);
        }
        // On phone layouts the options row is hidden only when both the phone centre check-in flag
        // and the strict centre check-in flag are true; a missing preferences object counts as
        // false for each.
        if (!UiHelper.isTabletLayout(this.getBaseActivity())) {
            final SharedPreferences sharedPreferences = AppPreferences.sharedPreferences;
            if (sharedPreferences != null ? sharedPreferences.getBoolean("PREF_CONFIG_FEATURE_PHONE_NO_CENTRE_CHECK_IN", false) : false) {
                final SharedPreferences sharedPreferences2 = AppPreferences.sharedPreferences;
                if (sharedPreferences2 != null ? sharedPreferences2.getBoolean("PREF_CONFIG_STRICT_CENTRE_CHECKIN", false) : false) {
                    ViewProvider binding = this.binding;
                    ub1.l(binding);
                    ((PublicModePinBinding) binding).optionsLayout.setVisibility(8);
                }
            }
        }
        ViewProvider binding = this.binding;
        ub1.l(binding);
        PublicModePinBinding submitBinding = (PublicModePinBinding) binding;
        PinActionClickListener submitListener = new PinActionClickListener(this, 0);
        submitBinding.submitButton.setOnClickListener(submitListener);
        ViewProvider binding1 = this.binding;
        ub1.l(binding1);
        PublicModePinBinding editBinding = (PublicModePinBinding) binding1;
        // The editor action on the PIN field is handled by EditorActionListener with type 2.
        EditorActionListener editorActionListener = new EditorActionListener(2, this);
        editBinding.pinEdtCode.setOnEditorActionListener(editorActionListener);
        ViewProvider binding2 = this.binding;
        ub1.l(binding2);
        PublicModePinBinding rpBinding = (PublicModePinBinding) binding2;
        PinActionClickListener rpListener = new PinActionClickListener(this, 1);
        rpBinding.rpLayout.setOnClickListener(rpListener);
        ViewProvider binding3 = this.binding;
        ub1.l(binding3);
        PublicModePinBinding roomBinding = (PublicModePinBinding) binding3;
        PinActionClickListener roomListener = new PinActionClickListener(this, 2);
        roomBinding.roomLayout.setOnClickListener(roomListener);
        ViewProvider binding4 = this.binding;
        ub1.l(binding4);
        PublicModePinBinding centreBinding = (PublicModePinBinding) binding4;
        PinActionClickListener centreListener = new PinActionClickListener(this, 3);
        centreBinding.centreLayout.setOnClickListener(centreListener);
    }
    
    /**
     * Resolves the lazy on first call; it must not be called before the fragment is attached.
     */
    public final PublicModeHomeViewModel getHomeViewModel() {
        return (PublicModeHomeViewModel) this.homeViewModel.getValue();
    }

    /** The home view model, as the PIN and signature entries send through it. */
    public final PublicModeHomeViewModel getViewModel() {
        return getHomeViewModel();
    }
    
    /**
     * Runs the search only when the field is filled and holds at least four characters: "123" is
     * ignored without feedback, while "1234" is passed on. The result arrives on searchFlow and is
     * handled by ResultObserver type 0.
     */
    public final void submitPin() {
        ViewProvider binding = this.binding;
        ub1.l(binding);
        CustomEditText pinEdtCode = ((PublicModePinBinding) binding).pinEdtCode;
        ub1.n("pinEdtCode", pinEdtCode);
        if (UiHelper.isFieldFilled(pinEdtCode)) {
            ViewProvider binding1 = this.binding;
            ub1.l(binding1);
            final CharSequence text = ((PublicModePinBinding) binding1).pinEdtCode.getText();
            ub1.l(text);
            if (text.length() >= 4) {
                ViewProvider binding2 = this.binding;
                ub1.l(binding2);
                String pin = String.valueOf(((PublicModePinBinding) binding2).pinEdtCode.getText());
                ((PublicModeViewModel) this.publicModeViewModel.getValue()).searchVisitors(pin);
            }
        }
    }
    
    /**
     * Does nothing while a timer exists, so repeated calls never stack schedules. With b true the
     * first run comes after 300000 ms, and with b false after 1000 ms; every later run follows at
     * a 300000 ms (five minute) period.
     */
    public final void startRefreshTimer(final boolean b) {
        if (this.refreshTimer != null) {
            return;
        }
        // The task is given a Handler on the main looper, since Timer runs its tasks on its own
        // background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // A non-daemon timer; it stays alive until onPause cancels it.
        this.refreshTimer = new Timer(false);
        final PinRefreshTask pinRefreshTask = new PinRefreshTask(1, handler, this);
        int delay;
        if (b) {
            delay = 300000;
        }
        else {
            delay = 1000;
        }
        final Timer refreshTimer2 = this.refreshTimer;
        ub1.l(refreshTimer2);
        refreshTimer2.scheduleAtFixedRate(pinRefreshTask, delay, 300000L);
    }
    
    /**
     * Asks the child fragment in the responsive container to reload its status; nothing happens if
     * no such child exists.
     */
    public final void refreshNorvoNex() {
        try {
            // Any exception during lookup or reload is dropped, so a failed refresh leaves the
            // screen unchanged.
            final NorvoNexFragment norvoNexFragment = (NorvoNexFragment) this.getChildFragmentManager().findFragmentById(IdRes.login_fm_responsive);
            if (norvoNexFragment != null) {
                norvoNexFragment.loadUvStatus();
            }
        }
        catch (Exception ex) {}
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        final Timer refreshTimer = this.refreshTimer;
        if (refreshTimer != null) {
            ub1.l(refreshTimer);
            // Cancelling and clearing the field lets the next onResume start a fresh timer; a
            // cancelled Timer cannot be scheduled again.
            refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Passes false, so after a resume the first refresh comes about one second later rather
        // than after five minutes.
        this.startRefreshTimer(false);
    }
}
