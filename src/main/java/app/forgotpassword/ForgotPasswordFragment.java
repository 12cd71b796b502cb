/*
 * Shows a forgot-password screen. It inflates the layout, checks that the required child views
 * exist, sets up the toolbar, wires the submit button and passes the entered email to a
 * ForgotViewModel obtained lazily through viewModel$delegate. inflateBinding builds the
 * ForgotPasswordBinding. initOthers, onNetworkError and submitForgotPassword read it back from
 * this.binding and cast it, so the binding must be set before they run. initObservers attaches a
 * TaggedObserver to the view model's events. A submission goes ahead only when
 * UiHelper.isFieldFilled accepts the email input view.
 */
package app.forgotpassword;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelLazy;

import producers.ExtrasProducer;
import producers.StoreProducer;
import producers.ViewModelExtrasLambda;
import app.binding.ForgotPasswordBinding;
import app.binding.ToolbarBinding;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import app.shimmer.wrap.JsonBuilderUtil;
import app.ui.adapter.TaggedObserver;
import app.ui.helper.UiHelper;
import app.util.ContextUtils;
import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.ui.forgotpassword.ForgotViewModel;
import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DrawableEditText;

import com.google.android.gms.internal.ads.ub1;

public final class ForgotPasswordFragment extends HiltBaseFragment<ForgotPasswordBinding> {

    /**
     * Resolved on its first getValue, in initObservers or submitForgotPassword. ViewModelLazy
     * caches the result, so both methods work on the same ForgotViewModel instance.
     */
    public final ViewModelLazy viewModel$delegate;

    public static final int $stable;

    static {
        $stable = 0;
    }

    public ForgotPasswordFragment() {

        Function0 ownerProducer = () -> this;
        LazyThreadSafetyMode[] modes = LazyThreadSafetyMode.values();
        // One Lazy built from this fragment as owner is shared by the store producer, the extras
        // producer and ViewModelExtrasLambda, so all three resolve against the same owner.
        Lazy lazy = JsonBuilderUtil.createLazy(ownerProducer, 6);
        viewModel$delegate = ContextUtils.viewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotViewModel.class),
                new StoreProducer(lazy, 5),
                new ExtrasProducer(lazy, 5),
                new ViewModelExtrasLambda(this, lazy, 5));
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        View view = inflater.inflate(LayoutRes.fragment_forgot_password, container, false);
        // Holds the id of the view currently being looked up, for the error message
        int resId = IdRes.forgot_btn_submit;
        CustomClickTextView submitButton = (CustomClickTextView) ViewFinder.findChildViewById(resId, view);
        if (submitButton != null) {
            resId = IdRes.forgot_edt_email;
            DrawableEditText emailInput = (DrawableEditText) ViewFinder.findChildViewById(resId, view);
            if (emailInput != null) {
                resId = IdRes.forgot_lb_msg;
                if ((CustomTextView) ViewFinder.findChildViewById(resId, view) != null) {
                    resId = IdRes.layout_toolbar;
                    View toolbar = ViewFinder.findChildViewById(resId, view);
                    if (toolbar != null) {
                        ToolbarBinding.bind(toolbar);
                        resId = IdRes.login_imv_logo;
                        if ((CustomImageButton) ViewFinder.findChildViewById(resId, view) != null) {
                            return new ForgotPasswordBinding((RelativeLayout) view, submitButton, emailInput);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. resId still holds the id of the view that failed,
        // so a missing email input makes the message name forgot_edt_email, not the button.
        String resourceName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onNetworkError() {
        super.onNetworkError();
        // After the base handling, the toolbar is shown and editor actions on the email input go
        // to an EditorActionListener built with 0 and this fragment.
        setToolbarVisibleState(true);
        ViewProvider binding = this.binding;
        ub1.l(binding);
        ((ForgotPasswordBinding) binding).forgotEdtEmail.getInputView().setOnEditorActionListener(new EditorActionListener(0, this));
    }

    @Override
    public final void initObservers() {
        ForgotViewModel viewModel = (ForgotViewModel) viewModel$delegate.getValue();
        // Observing with getViewLifecycleOwner ties the observer to the view's lifecycle, so it is
        // removed when the view is destroyed rather than when the fragment is.
        com.bumptech.glide.d_2.e(viewModel.events).observe(getViewLifecycleOwner(), new TaggedObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        super.setupToolbarButtons();
        AppCompatImageButton right = (AppCompatImageButton) getToolbarBinding().rightButton;
        // 4 is View.INVISIBLE, so the right button is hidden but keeps its layout space.
        right.setVisibility(4);
        CustomTextView title = (CustomTextView) getToolbarBinding().titleView;
        title.setText(StringRes.title_for_got_password);
        AppCompatImageButton left = (AppCompatImageButton) getToolbarBinding().leftButton;
        left.setImageResource(DrawableRes.ic_action_back);
    }

    @Override
    public final void initOthers() {
        ViewProvider binding = this.binding;
        ub1.l(binding);
        CustomClickTextView customClickTextView = ((ForgotPasswordBinding) binding).forgotBtnSubmit;
        // Each tap runs the whole submit path again, including the filled-field check.
        View.OnClickListener clickListener = v -> submitForgotPassword();
        customClickTextView.setOnClickListener(clickListener);
    }

    public final void submitForgotPassword() {
        ViewProvider binding = this.binding;
        ub1.l(binding);
        // When the email input is judged not filled, nothing reaches the view model.
        if (!UiHelper.isFieldFilled(((ForgotPasswordBinding) binding).forgotEdtEmail.getInputView())) {
            return;
        }

        ForgotViewModel vm = (ForgotViewModel) viewModel$delegate.getValue();

        ViewProvider binding2 = this.binding;
        ub1.l(binding2);
        // The text is read from the same input that passed the check just above.
        String email = ((ForgotPasswordBinding) binding2).forgotEdtEmail.getText();

        // Hands a ForgotPasswordSubmitHandler holding the view model and the email to ub1.F,
        // together with e_2.U applied to the view model. The request itself is carried by that
        // handler.
        ub1.F(
                com.bumptech.glide.e_2.U(vm),
                null,
                0,
                new ForgotPasswordSubmitHandler(vm, email, null),
                3
        );
    }
}
