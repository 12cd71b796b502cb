/*
 * Drives the sign-in screens under Robolectric: PIN sign-in switched on from a signed-in staff
 * member's settings, the forgot-password request, and the three-step wait-list form. Each test
 * builds a real activity, fills its binding's fields, clicks, and then polls with await until a
 * started activity, a toast or the screen finishing shows the outcome. top picks the fragment to
 * drive from the activity's fragment manager. Outcomes are compared with the app's own string
 * resources through text, so the tests follow whatever wording the resources hold.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.ForgotPasswordBinding;
import app.binding.LoginBinding;
import app.binding.PublicModePinBinding;
import app.binding.WaitListStep1Binding;
import app.binding.WaitListStep2Binding;
import app.forgotpassword.ForgotPasswordFragment;
import app.login.LoginFragment;
import app.ui.pin.PublicModePinFragment;
import app.ui.waitlist.WaitListStep1Fragment;
import app.ui.waitlist.WaitListStep2Fragment;
import app.ui.waitlist.WaitListStep3Fragment;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.waitlist.WaitListActivity;
import databinding.WaitListSubmitBinding;

/** Account (J3 PIN sign-in, J4 forgot password, J6 wait list). */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Named wrapper over TestSteps.until, so the tests read as waits on a condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        until(done);
    }

    /**
     * The cast is unchecked for the compiler but sound, because isInstance has already matched the
     * fragment against type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T top(FragmentActivity activity, Class<T> type) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        // Walks the list from its end, so the last listed match wins: with [LoginFragment,
        // ForgotPasswordFragment] and type ForgotPasswordFragment, index 1 is returned.
        for (int i = all.size() - 1; i >= 0; i--) if (type.isInstance(all.get(i))) return (T) all.get(i);
        // No match fails the test here with the type's name, instead of as a NullPointerException
        // on a later binding access.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Alice turns PIN mode on in her settings; the sign-in screen it opens takes the PIN. */
    private static AuthActivity pinSignIn(String pin) throws Exception {
        // The PIN mode button sits in a signed-in user's settings, so a staff session comes first.
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingsTest.settings(main).settingBtnPinMode.performClick();
        // The intent the settings click started is used to build AuthActivity, so the sign-in
        // screen opens in the mode that click asked for.
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, SettingsTest.started(main)).setup().get();
        // The fragment's binding field is cast to its layout's binding type before its fields are
        // used.
        PublicModePinBinding form = (PublicModePinBinding) top(auth, PublicModePinFragment.class).binding;
        form.pinEdtCode.setText(pin);
        form.submitButton.performClick();
        return auth;
    }

    @Test
    public void staffSignInByPin() throws Exception {
        // "1234" is accepted for this account and leads on to the main screen; aWrongPinIsRefused
        // uses "9999" against the same flow.
        AuthActivity auth = pinSignIn("1234");
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda hand out the intent it reads while polling, since a
        // lambda cannot assign a local variable.
        await(() -> (next[0] = shadowOf(auth).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        AuthActivity auth = pinSignIn("9999");
        // A refusal shows a toast rather than starting a screen, so the wait is for the toast.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(text(R.string.err_login_fails), ShadowToast.getTextOfLatestToast());
        // Besides the message, no activity may have been started.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    private static String forgot(String email) throws Exception {
        // Sets up the app with no session, so AuthActivity opens on its login fragment.
        TestServer.app();
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        LoginBinding login = top(auth, LoginFragment.class).requireBinding();
        login.loginBtnForgot.performClick();
        // Runs the pending fragment transaction, so ForgotPasswordFragment is in the manager
        // before top looks for it.
        ShadowLooper.idleMainLooper();
        ForgotPasswordBinding form = (ForgotPasswordBinding) top(auth, ForgotPasswordFragment.class).binding;
        // The email field is a composite view; the text goes into its inner input view.
        form.forgotEdtEmail.getInputView().setText(email);
        form.forgotBtnSubmit.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // Returns the toast's text, so each test compares the outcome for its own address.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aResetLinkIsSent() throws Exception {
        assertEquals(text(R.string.msg_email_request_success), forgot("ben@family.example"));
    }

    @Test
    public void anUnknownEmailIsRefused() throws Exception {
        assertEquals(text(R.string.msg_request_invalid), forgot("nobody@nowhere.example"));
    }

    private static String text(int id) {
        // Resolves a resource id to text through the test application, as the screens do.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void parentJoinsTheWaitList() throws Exception {
        // The kiosk's wait-list tile opens the centre's wait-list web page (first commit); nothing in the app starts this form.
        TestSteps.staff();
        // Built directly, with no intent, since no screen in the app starts this form.
        WaitListActivity screen = Robolectric.buildActivity(WaitListActivity.class).setup().get();
        WaitListStep1Binding contact = (WaitListStep1Binding) top(screen, WaitListStep1Fragment.class).binding;
        contact.waitListStep1EdtFirstName.setText("Kim");
        contact.waitListStep1EdtSurName.setText("Lee");
        contact.waitListStep1EdtPhone.setText("0400 222 333");
        contact.waitListStep1EdtEmail.setText("kim@family.example");
        contact.btnNext.performClick();
        // Lets the step change complete before step 2's fragment is looked up.
        ShadowLooper.idleMainLooper();
        WaitListStep2Fragment step2 = top(screen, WaitListStep2Fragment.class);
        WaitListStep2Binding details = (WaitListStep2Binding) step2.binding;
        details.edtFirstName1.setText("Sol");
        details.edtPhone1.setText("Lee");
        // cbDays1 holds the day boxes for the first entry; ticking the first one gives the form a
        // day.
        step2.cbDays1.get(0).setChecked(true);
        // The step-2 next button is found by id in the activity's view tree rather than through
        // the step's binding.
        screen.findViewById(R.id.wait_list_step_2_btn_next).performClick();
        ShadowLooper.idleMainLooper();
        WaitListSubmitBinding notes = (WaitListSubmitBinding) top(screen, WaitListStep3Fragment.class).binding;
        notes.edtNotes.setText("Mornings only");
        notes.btnSubmit.performClick();
        // Finishing is the sign the submission went through; its toast is checked after.
        await(screen::isFinishing);
        assertEquals(text(R.string.msg_wait_list_added), ShadowToast.getTextOfLatestToast());
    }
}
