package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.binding.LoginBinding;
import app.login.LoginFragment;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;

/** Signing in with email and password (J2): the sign-in screen that SplashActivity opens when there is no session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    static Intent signIn(String email, String password) throws Exception {
        TestServer.app();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        LoginBinding form = ((LoginFragment) auth.getSupportFragmentManager().getFragments().get(0)).requireBinding();
        form.loginEdtEmail.getInputView().setText(email);
        form.loginEdtPassword.getInputView().setText(password);
        form.loginBtnSubmit.performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(auth).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void staffReachTheirHome() throws Exception {
        assertEquals(MainActivity.class.getName(), signIn("alice@wattlegrove.example", "staff-pass-1").getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordStaysOnSignIn() throws Exception {
        assertNull(signIn("alice@wattlegrove.example", "wrong"));
    }
}
