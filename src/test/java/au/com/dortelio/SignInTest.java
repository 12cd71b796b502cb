/*
 * Drives the sign-in screen under Robolectric against a test server. signIn starts the server,
 * fills the first fragment's login form, taps submit and then polls the activity for the screen it
 * starts. A null result means nothing was started within the wait. The tests use it, and
 * MainShellTest.home, to check that a staff login reaches the message board and that a wrong
 * password starts no screen.
 */
package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.binding.LoginBinding;
import app.listing.ReportListingFragment;
import app.login.LoginFragment;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.messageboard.list.MessageListActivity;

/** Signing in with email and password (J2): the sign-in screen that SplashActivity opens when there is no session. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Returns the first intent the sign-in activity starts after submit, or null if none appears
     * within about five seconds (50 polls, 100 ms apart).
     */
    static Intent signIn(String email, String password) throws Exception {
        TestServer.app();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        // The login form lives in the activity's first fragment, so the cast fails if another
        // fragment comes first.
        LoginBinding form = ((LoginFragment) auth.getSupportFragmentManager().getFragments().get(0)).requireBinding();
        form.loginEdtEmail.getInputView().setText(email);
        form.loginEdtPassword.getInputView().setText(password);
        form.loginBtnSubmit.performClick();
        Intent next = null;
        // Each pass sleeps and then drains the main looper, so the request's result callbacks get
        // a chance to run before the started-activity queue is read. The loop stops at the first
        // intent it finds.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            next = shadowOf(auth).getNextStartedActivity();
        }
        return next;
    }

    /** Signed in, staff at once reach what the centre's config allows: the task list's message board opens (no upgrade page). */
    @Test
    public void staffReachTheirHome() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertTrue(MainShellTest.clickRow(tasks.requireView().findViewById(R.id.report_listing_recycler_view), main.getString(R.string.staff_message_board)));
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordStaysOnSignIn() throws Exception {
        // Null means no next screen was started during the whole polling window.
        assertNull(signIn("alice@wattlegrove.example", "wrong"));
    }
}
