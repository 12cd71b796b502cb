package au.com.dortelio.ui;

import android.os.Bundle;

import app.binding.AuthBinding;
import app.login.LoginFragment;

/**
 * The sign-in screen: hosts LoginFragment, which opens the forgot-password form on top of itself.
 * A signed-in user goes on to the home that BaseActivity.navigateAfterLogin picks.
 */
public final class AuthActivity extends Hilt_AuthActivity<AuthBinding> {

    @Override
    public AuthBinding createBinding() {
        return AuthBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        setScreenName("Login");
        // After a restore the fragment manager brings the fragments back itself.
        if (savedInstanceState == null) {
            addFragment(new LoginFragment(), false);
        }
    }
}
