package au.com.dortelio.ui;

import android.os.Bundle;

import app.binding.AuthBinding;
import app.convert.AppPreferences;
import app.login.LoginFragment;
import app.ui.pin.PublicModePinFragment;

/**
 * The sign-in screen: hosts LoginFragment, which opens the forgot-password form on top of itself,
 * or with PIN mode on the PIN form (PublicModePinFragment).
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
            // With PIN mode on (the settings' switch), staff sign in by PIN.
            if (AppPreferences.getPinModeEnabled()) {
                addFragment(new PublicModePinFragment(), false);
            } else {
                addFragment(new LoginFragment(), false);
            }
        }
    }
}
