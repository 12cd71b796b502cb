/*
 * Screen for setting a new password, or a PIN when the intent says so. setupViews reads the mode
 * and configures the fields, logo, title and listeners. submitPassword checks the entries against
 * the rules for that mode and builds an UpdatePasswordRequest that runs on the IO dispatcher, with
 * ResetPasswordCollector bound to the view model. setupObservers watches the view model's events
 * through ResultObserver.
 */
package au.com.dortelio.ui.resetpassword;

import producers.ActivityProducer;
import binding.ActivityResetPasswordBinding;
import app.binding.ToolbarBinding;
import app.convert.AppPreferences;
import app.dispatch.ActionDispatcher;
import app.forgotpassword.EditorActionListener;
import app.menu.ClickDispatcher;
import sync.UpdatePasswordRequest;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.ViewModelLazy;

import au.com.dortelio.ui.view.CustomClickTextView;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.DrawableEditText;
import au.com.dortelio.ui.view.RectangleImageView;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import collectors.ResetPasswordCollector;

import coroutines.IoDispatcher;

import res.DrawableRes;
import res.IdRes;
import res.LayoutRes;
import au.com.dortelio.R;
import res.StringRes;

import injection.CreationExtrasProvider;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.signature.ObjectKey;

import obtetor.ResultObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import views.ViewFinder;

import kotlin.jvm.internal.Reflection;

public final class ResetPasswordActivity extends Hilt_ResetPasswordActivity<ActivityResetPasswordBinding> {

    public static final int REQUEST_NONE = 0;

    /**
     * Set in setupViews, and true when the intent extra is absent. It chooses the validation
     * rules, error messages, hints, input type and title, so setupViews must run before
     * submitPassword reads it.
     */
    public boolean isResetPassword;

    /**
     * The view model is created on the first getValue() and reused after that. The activity
     * producers and CreationExtrasProvider supply its store, factory and creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResetPasswordViewModel.class), new ActivityProducer(this, 29), new ActivityProducer(this, 28), new CreationExtrasProvider(this, 29));

    // The submit button's name for submitPassword.
    public final void resetPassword() {
        submitPassword();
    }

    public final void submitPassword() {

        // Password mode checks only the first field against a pattern. PIN mode checks both fields
        // for a minimum length. After either branch the two entries must be equal.
        if (isResetPassword) {
            viewModel.getValue();

            // The entry must contain at least one digit and at least one listed symbol, have no
            // whitespace, and be 8 or more characters long. For example, "abcdefg1!" passes,
            // "abcdefgh1" fails with no symbol, "abc 1!xyz" fails on the space, and "Ab1!" is too
            // short.
            Pattern pattern = Pattern.compile("^(?=.*[0-9])(?=.*[!\"#$%&'()*+,-./:;<=>?@^_`{|}~])(?=\\S+$).{8,}$");
            ub1.n("compile(...)", pattern);
            Matcher matcher = pattern.matcher(((ActivityResetPasswordBinding) getBinding()).resetEdtPassword.getText());
            ub1.n("matcher(...)", matcher);

            if (!matcher.matches()) {
                showErrorRes(StringRes.password_wrong_format);
                return;
            }
        }
        else {
            // In PIN mode the length filter from setupViews caps each field at 10, so a PIN that
            // passes has between 4 and 10 digits. For example, "123" stops here.
            if (!UiHelper.validateField(((ActivityResetPasswordBinding) getBinding()).resetEdtPassword.getInputView(), ((ActivityResetPasswordBinding) getBinding()).resetEdtPassword.getText().length() >= 4)) {
                return;
            }
            // The confirm field also needs at least 4 characters. Both entries must also match
            // below.
            if (!UiHelper.validateField(((ActivityResetPasswordBinding) getBinding()).resetEdtPasswordCfm.getInputView(), ((ActivityResetPasswordBinding) getBinding()).resetEdtPasswordCfm.getText().length() >= 4)) {
                return;
            }
        }

        // In password mode this equality test is the only check on the confirm field. For example,
        // "abcdefg1!" and "abcdefg1?" are rejected here.
        if (!ub1.b(((ActivityResetPasswordBinding) getBinding()).resetEdtPassword.getText(), ((ActivityResetPasswordBinding) getBinding()).resetEdtPasswordCfm.getText())) {
            showErrorRes(isResetPassword ? StringRes.err_password_does_not_match : StringRes.err_pin_does_not_match);
            return;
        }

        ResetPasswordViewModel value = (ResetPasswordViewModel) viewModel.getValue();
        String password = ((ActivityResetPasswordBinding) getBinding()).resetEdtPassword.getText();
        // Only the value that passed validation is sent: the first field's text and the current
        // mode.
        boolean isResetPassword = this.isResetPassword;
        ub1.o("newPass", password);
        UpdatePasswordRequest request = new UpdatePasswordRequest(value.repository, oi_2.J(), oi_2.Y(), oi_2.W(), oi_2.Z(), oi_2.L(), password, isResetPassword, null);
        // ActionDispatcher wraps the request and the work is moved onto IoDispatcher.io. The
        // result goes to ResetPasswordCollector, which holds the same view model instance whose
        // events setupObservers watches.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.K(com.bumptech.glide.c_2.y(new ActionDispatcher(request), IoDispatcher.io),
                new ResetPasswordCollector(value, null)), e_2.U(value));

    }

    @Override
    public final void setupObservers() {
        // Observing with the activity as the lifecycle owner stops delivery once the activity is
        // destroyed.
        com.bumptech.glide.d_2.e(((ResetPasswordViewModel) viewModel.getValue()).events).observe(this, new ResultObserver(this));
    }

    @Override
    public final void setupToolbarButtons() {
        // The base setup runs first, then two overrides follow. The action button is set to 4
        // (View.INVISIBLE), so it keeps its space in the toolbar, and the navigation button gets a
        // back icon.
        super.setupToolbarButtons();

        ((AppCompatImageButton) getToolbarBinding().actionButton).setVisibility(4);
        ((AppCompatImageButton) getToolbarBinding().navigationButton).setImageResource(DrawableRes.ic_action_back);

    }

    @Override
    public final void setupViews() {
        isResetPassword = getIntent().getBooleanExtra("intent_is_reset_password", true);
        // PIN mode swaps the hints to PIN wording and switches both fields to masked numeric
        // input.
        if (!isResetPassword) {
            EditText s = ((ActivityResetPasswordBinding) getBinding()).resetEdtPassword.getInputView();
            EditText t = ((ActivityResetPasswordBinding) getBinding()).resetEdtPasswordCfm.getInputView();

            s.setHint(StringRes.new_pin);
            t.setHint(StringRes.confirm_pin);

            s.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
            t.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);

            // Changing the input type can move the cursor, so both cursors are put back after any
            // existing text.
            s.setSelection(s.getText().length());
            t.setSelection(t.getText().length());

            // Both fields share one filter array, which limits each to 10 characters.
            InputFilter[] f = new InputFilter[]{new InputFilter.LengthFilter(10)};
            s.setFilters(f);
            t.setFilters(f);


        }

        SharedPreferences preferences = AppPreferences.sharedPreferences;
        // A missing key or missing SharedPreferences both fall back to "-".
        String logo = preferences != null ? preferences.getString("PREF_CONFIG_FEATURE_LOGO", "-") : null;
        if (logo == null) {
            logo = "-";
        }
        // The logo string is also the Glide signature, so a different logo value gets its own
        // cache entry instead of reusing a stale image. The launcher icon shows while the image
        // loads.
        UiHelper.loadImage(
                this,
                ((ActivityResetPasswordBinding) getBinding()).loginImvLogo,
                logo,
                (RequestOptions) new RequestOptions().signature(new ObjectKey(logo)).placeholder(R.mipmap.ic_launcher),
                null);
        ((CustomTextView) getToolbarBinding().titleView).setText(isResetPassword ? StringRes.reset_password : StringRes.reset_pin);
        ((ActivityResetPasswordBinding) getBinding()).resetEdtPasswordCfm.getInputView().setOnEditorActionListener(new EditorActionListener(5, this));
        ((ActivityResetPasswordBinding) getBinding()).resetBtnSubmit.setOnClickListener(new ClickDispatcher(15, this));

    }

    @Override
    public final ViewProvider createBinding() {
        // The view is inflated with no parent. The root is cast to RelativeLayout below, so the
        // layout's root has to be one.
        View view = getLayoutInflater().inflate(LayoutRes.activity_reset_password, null, false);
        // id always holds the ID of the lookup in progress, so the exception at the end names
        // whichever required view was missing first.
        int id = IdRes.layout_toolbar;
        View toolbar = ViewFinder.findChildViewById(id, view);
        if (toolbar != null) {
            ToolbarBinding.bind(toolbar);
            id = IdRes.login_imv_logo;
            RectangleImageView flavor = (RectangleImageView) ViewFinder.findChildViewById(id, view);
            if (flavor != null) {
                id = IdRes.reset_btn_submit;
                CustomClickTextView reset_btn_submit = (CustomClickTextView) ViewFinder.findChildViewById(id, view);
                if (reset_btn_submit != null) {
                    id = IdRes.reset_edt_password;
                    DrawableEditText reset_edt_password = (DrawableEditText) ViewFinder.findChildViewById(id, view);
                    if (reset_edt_password != null) {
                        id = IdRes.reset_edt_password_cfm;
                        DrawableEditText reset_edt_password_cfm = (DrawableEditText) ViewFinder.findChildViewById(id, view);
                        if (reset_edt_password_cfm != null) {
                            return new ActivityResetPasswordBinding((RelativeLayout) view, flavor, reset_btn_submit, reset_edt_password, reset_edt_password_cfm);
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
