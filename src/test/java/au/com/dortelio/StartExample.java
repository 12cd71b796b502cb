package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.binding.LoginBinding;
import app.login.LoginFragment;
import androidx.fragment.app.Fragment;

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.splash.SplashActivity;

/**
 * The start command (README): the app under Robolectric, its host, against the server stand-in.
 * The splash screen opens; with no session it goes on to the sign-in screen, where the given user
 * signs in; the home screen then shows the parent's feed or the staff member's task list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        TestServer.app();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("Splash opened " + next.getComponent().getClassName());
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());

        // The sign-in screen: the given user (the seed's staff member by default) signs in.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        LoginFragment login = (LoginFragment) auth.getSupportFragmentManager().getFragments().get(0);
        LoginBinding form = login.requireBinding();
        form.loginEdtEmail.getInputView().setText(System.getProperty("email", "alice@wattlegrove.example"));
        form.loginEdtPassword.getInputView().setText(System.getProperty("password", "staff-pass-1"));
        form.loginBtnSubmit.performClick();
        Intent home = null;
        for (int i = 0; i < 100 && home == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            home = shadowOf(auth).getNextStartedActivity();
        }
        if (home == null) {
            // Refused: the sign-in screen's message (a toast) instead.
            System.out.println("Sign-in shows " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            return;
        }
        System.out.println("Sign-in opened " + home.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // The home screen with its bottom tabs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            System.out.println("Home shows " + fragment.getClass().getName());
            if (fragment.getView() != null) System.out.println("  " + texts(fragment.getView(), new StringBuilder()));
        }
    }

    // The words a screen shows: the visible texts under view, in order.
    private static StringBuilder texts(android.view.View view, StringBuilder out) {
        if (view.getVisibility() != android.view.View.VISIBLE) return out;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }
}
