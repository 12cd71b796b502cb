/*
 * Sign-in form. The submit button calls submitLogin, which checks both fields and hands the email
 * and password to LoginSubmitHandler. The forgot button opens ForgotPasswordFragment through the
 * base activity. The view model's state is observed through TaggedObserver for the lifetime of the
 * view.
 */
package app.login;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.LoginBinding;
import app.forgotpassword.EditorActionListener;
import app.forgotpassword.ForgotPasswordFragment;
import app.ui.adapter.TaggedObserver;
import app.ui.helper.UiHelper;
import app.view.ViewProvider;

import au.com.dortelio.ui.login.LoginViewModel;

import com.google.android.gms.internal.ads.ub1;

/**
 * Sign-in form of AuthActivity. Both fields must be filled; the result goes through TaggedObserver
 * to the host, which opens the signed-in user's home.
 */
public final class LoginFragment extends Hilt_LoginFragment<LoginBinding> {

    /**
     * Created on first use and scoped to this fragment, so it outlives recreation of the
     * fragment's view.
     */
    private LoginViewModel viewModel;

    public final LoginViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final ViewProvider inflateBinding(LayoutInflater inflater, ViewGroup container) {
        ub1.o("inflater", inflater);
        return LoginBinding.inflate(inflater, container);
    }

    @Override
    public final void initOthers() {
        LoginBinding binding = requireBinding();
        binding.loginBtnSubmit.setOnClickListener(v -> submitLogin());
        binding.loginBtnForgot.setOnClickListener(v -> requireBaseActivity().addFragment(new ForgotPasswordFragment(), true));
        binding.loginEdtPassword.getInputView().setOnEditorActionListener(new EditorActionListener(1, this));
    }

    @Override
    public final void initObservers() {
        // Tied to the view's lifecycle, so the observer is removed with the view and is not added
        // twice when the view is recreated.
        com.bumptech.glide.d_2.e(getViewModel().state).observe(getViewLifecycleOwner(), new TaggedObserver(this));
    }

    /** Does nothing while either field is empty (the empty one shows its error). */
    public final void submitLogin() {
        LoginBinding binding = requireBinding();
        // The || stops at the first unfilled field: with an empty email, the password field is
        // never checked.
        if (!UiHelper.isFieldFilled(binding.loginEdtEmail.getInputView())
                || !UiHelper.isFieldFilled(binding.loginEdtPassword.getInputView())) {
            return;
        }
        LoginViewModel vm = getViewModel();
        String email = binding.loginEdtEmail.getText().trim();
        String password = binding.loginEdtPassword.getText();
        // The handler is given the trimmed email, the password exactly as typed, and a null
        // continuation.
        ub1.F(com.bumptech.glide.e_2.U(vm), null, 0, new LoginSubmitHandler(vm, email, password, null), 3);
    }
}
