/*
 * Drives the settings tab of the home screen for a signed-in staff member and, in one test, a
 * parent: storing, refusing, removing and switching accounts, signing out, PIN mode, the timeline
 * type, resetting a PIN or password, and feedback on a program. Most tests start from
 * MainShellTest.home, open the tab through settings, act on its binding with performClick, and
 * then wait through await for a toast, a started activity or a server answer before checking
 * stored preferences. Tests that change the staff PIN put it back to 1234 in a finally block,
 * whether they pass or fail.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.account.LoginCredentials;
import app.api.ObjectRequest;
import app.binding.FeedbackBinding;
import app.binding.SettingBinding;
import app.convert.AppPreferences;
import app.home.HomeFragment;
import app.resetpassword.PasswordUpdateResult;
import app.setting.ui.SettingFragment;
import app.sync.AuthRequests;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.feedback.FeedbackActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.programdetails.ProgramDetailActivity;
import au.com.dortelio.ui.resetpassword.ResetPasswordActivity;
import au.com.dortelio.ui.splash.SplashActivity;
import binding.ActivityResetPasswordBinding;
import kotlinx.coroutines.flow.FlowKt;
import sync.UpdatePasswordRequest;

/** Settings (J7 accounts and sign-out, J117 PIN mode and timeline type, J118 reset the PIN or password, J119 a parent's feedback on a program). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static void await(BooleanSupplier done) throws InterruptedException {
        until(done);
    }

    /** Alice's settings tab. */
    static SettingBinding settings(MainActivity main) {
        // performClick, not a touch, so the tab opens without drawing or layout checks.
        main.findViewById(R.id.main_bottom_btn_setting).performClick();
        // The fragment change is committed on the main looper, so it must run before
        // findFragmentById can see the settings fragment.
        ShadowLooper.idleMainLooper();
        return (SettingBinding) ((SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container)).binding;
    }

    static Intent started(MainActivity main) throws InterruptedException {
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final; each poll takes one intent off the shadow's queue.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void addAccount(SettingBinding form, String email, String password) {
        form.settingLlAdd.performClick();
        // Tapping the add link must first show the add form, or the fields filled below would not
        // be on screen.
        assertEquals(View.VISIBLE, form.addAccountButtonLayout.getVisibility());
        form.emailInput.getInputView().setText(email);
        form.passwordInput.getInputView().setText(password);
        form.settingAccountBtnOk.performClick();
    }

    @Test
    public void staffAddASecondAccount() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingBinding form = settings(main);
        addAccount(form, "ben@family.example", "parent-pass-1");
        // After one add the list holds one row, the added account, while the signed-in email stays
        // the staff member's.
        await(() -> form.accountsLayout.getChildCount() == 1);
        TextView email = form.accountsLayout.getChildAt(0).findViewById(R.id.item_setting_account_tv_email);
        assertEquals("ben@family.example", email.getText().toString());
        assertEquals("alice@wattlegrove.example", AppPreferences.getString("pref_email"));
    }

    @Test
    public void anAccountAddedTwiceIsRefused() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingBinding form = settings(main);
        addAccount(form, "ben@family.example", "parent-pass-1");
        await(() -> form.accountsLayout.getChildCount() == 1);
        // The same email and password again, which must be refused rather than add a second row.
        addAccount(form, "ben@family.example", "parent-pass-1");
        // A screen of an earlier test may still toast its own refusal: wait for this one's.
        await(() -> main.getString(R.string.account_already_added).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.account_already_added), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signOutReturnsToSignIn() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        // Read before signing out, because sign-out empties the stored token that the server check
        // below needs.
        String token = TestSteps.token();
        settings(main).settingBtnLogout.performClick();
        assertEquals(AuthActivity.class.getName(), started(main).getComponent().getClassName());
        // The stored token is emptied on the device as well.
        assertEquals("", AppPreferences.getString("pref_user_tkn"));
        // The server signed the device out: the session's token is refused.
        await(() -> serverSays("staff/centrestatus/s1/" + token + "/c1").contains("invalid_token"));
        assertTrue(serverSays("staff/centrestatus/s1/" + token + "/c1").contains("invalid_token"));
        TestSteps.signedOut();
    }

    private static String serverSays(String path) {
        // A refused request may throw, so its exception text is returned in place of an answer and
        // can be searched for invalid_token like a body.
        try {
            return TestSteps.server(path);
        } catch (Exception e) {
            return e.toString();
        }
    }

    @Test
    public void pinModeLocksTheApp() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        settings(main).settingBtnPinMode.performClick();
        assertEquals(AuthActivity.class.getName(), started(main).getComponent().getClassName());
        // Read with a default of false, so a missing key fails the check as well as a false one.
        assertTrue(AppPreferences.preferences.getBoolean("pref_is_pin_mode_enabled", false));
    }

    @Test
    public void choosingTheTimelineTypeGoesHome() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingBinding form = settings(main);
        // Read first so the test holds whichever way the switch started.
        boolean before = form.timelineTypeSwitch.isChecked();
        form.settingBtnTimelineStyle.performClick();
        ShadowLooper.idleMainLooper();
        // With before false, the preference must now be true; a missing key gives the default
        // false and fails.
        assertEquals(!before, AppPreferences.preferences.getBoolean("pref_setting_timeline_type", before));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof HomeFragment);
    }

    private static ResetPasswordActivity reset(MainActivity main, int entry, String password) throws Exception {
        // entry picks which reset to open, the PIN one or the password one, from the settings
        // view.
        settings(main).getView().findViewById(entry).performClick();
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class, started(main)).setup().get();
        ActivityResetPasswordBinding form = (ActivityResetPasswordBinding) screen.requireBinding();
        form.resetEdtPassword.getInputView().setText(password);
        // The same text goes in both fields, so only the format rules decide whether it is taken.
        form.resetEdtPasswordCfm.getInputView().setText(password);
        form.resetBtnSubmit.performClick();
        // Any toast ends the wait, success or refusal; the screen is returned so the caller can
        // check whether it finished.
        await(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    /** Sets Alice's PIN through the request the reset screen sends. */
    private static PasswordUpdateResult setPin(UserEntity alice, String pin) throws Exception {
        // The update request is sent straight to the test server without the screen; its answer is
        // the payload of the second emitted item.
        List<Object> out = TestServer.collect(FlowKt.flow(new UpdatePasswordRequest(TestServer.app().postDetailRequestFactory(0),
                "c1", alice.getId(), alice.getToken(), "staff", alice.getEmail(), pin, false, null)));
        return (PasswordUpdateResult) ((ObjectRequest) out.get(1)).payload;
    }

    @Test
    public void staffResetTheirPin() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        try {
            // Six digits, taken and confirmed by the success toast.
            ResetPasswordActivity screen = reset(main, R.id.setting_btn_pin_reset, "246810");
            assertEquals(main.getString(R.string.msg_update_pin_success), ShadowToast.getTextOfLatestToast());
            // A successful reset closes its screen.
            assertTrue(screen.isFinishing());
            // Signs in again with the new PIN; the last emitted item carries the user, whose id
            // must be s1.
            List<Object> out = TestServer.collect(AuthRequests.loginDefault(TestServer.app().authRequests(), false, "alice", "c1", null, "246810",
                    new LoginCredentials("s1", "Alice", "Nguyen", "alice@wattlegrove.example", "staff-pass-1"), 0));
            assertEquals("s1", ((UserModel) ((ObjectRequest) out.get(out.size() - 1)).payload).id);
        } finally {
            // Puts the PIN back to 1234 even when an assertion above failed.
            setPin(TestServer.signIn("alice@wattlegrove.example", "staff-pass-1"), "1234");
        }
    }

    /** A PIN of four digits, the least a PIN may have, is taken in both fields. */
    @Test
    public void staffResetTheirPinToFourDigits() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        try {
            // Only the success toast is checked here; the screen's finishing is checked in the
            // six-digit case.
            reset(main, R.id.setting_btn_pin_reset, "2468");
            assertEquals(main.getString(R.string.msg_update_pin_success), ShadowToast.getTextOfLatestToast());
        } finally {
            setPin(TestServer.signIn("alice@wattlegrove.example", "staff-pass-1"), "1234");
        }
    }

    @Test
    public void aPinAnotherStaffMemberHasIsRefused() throws Exception {
        // The refusal comes back as status pin_error in the update's result rather than as a
        // thrown error.
        assertEquals("pin_error", setPin(TestServer.signIn("alice@wattlegrove.example", "staff-pass-1"), "4321").getStatus());
    }

    /** The app opened again after signing in: the splash screen loads the centre's settings, then home opens. */
    private static MainActivity reopened(String email, String password) throws Exception {
        // Signs in first, so the splash screen opens with a stored session.
        SignInTest.signIn(email, password);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Each round gives the looper a second, so the splash screen's delayed start can fire
        // between polls.
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        while (shadowOf(main).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void parentSendsFeedbackOnAProgram() throws Exception {
        MainActivity main = reopened("ben@family.example", "parent-pass-1");
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        androidx.recyclerview.widget.RecyclerView list = menu.findViewById(R.id.menu_recycler_view);
        // The menu list fills later, so the wait retries until an adapter exists and the
        // curriculum row has been clicked.
        await(() -> list.getAdapter() != null && MainShellTest.clickRow(list, main.getString(R.string.curriculum_program)));
        ShadowLooper.idleMainLooper();
        // The menu now lists programs; the row with this title opens its detail screen.
        assertTrue(MainShellTest.clickRow(list, "Minibeasts week"));
        ProgramDetailActivity program = Robolectric.buildActivity(ProgramDetailActivity.class, started(main)).setup().get();
        // The toolbar's right button on a program's detail screen opens the feedback form.
        program.getToolbarBinding().toolbarBtnRight.performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(program).getNextStartedActivity()) != null);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, next[0]).setup().get();
        FeedbackBinding form = (FeedbackBinding) screen.requireBinding();
        form.feedbackEdtMsg.setText("Leo loved the bug hunt");
        form.sendButton.performClick();
        // The feedback screen finishes once its message has been sent.
        await(screen::isFinishing);
        assertEquals(screen.getString(R.string.msg_parent_feedback), ShadowToast.getTextOfLatestToast());
        // A parent's feedback is kept with the program as the family's.
        String held = TestSteps.server("curriculum/getdetails/c1/p1/" + TestSteps.token() + "/pg1");
        // The server's answer is the assertion message, so a failure shows what the program holds.
        assertTrue(held, held.contains("familyfeedback") && held.contains("Leo loved the bug hunt"));
    }

    @Test
    public void aWeakPasswordIsRefused() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        // A plain word fails the password format, and the screen answers with a toast instead of
        // sending it.
        reset(main, R.id.setting_btn_password_reset, "password");
        assertEquals(main.getString(R.string.password_wrong_format), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffRemoveAStoredAccount() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingBinding form = settings(main);
        addAccount(form, "jo@family.example", "parent-pass-9");
        await(() -> form.accountsLayout.getChildCount() == 1);
        form.accountsLayout.getChildAt(0).findViewById(R.id.item_setting_account_btn_remove).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm button's work is posted to the main looper and must run before the list is
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(0, form.accountsLayout.getChildCount());
    }

    @Test
    public void staffSwitchToAStoredAccount() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingBinding form = settings(main);
        addAccount(form, "jo@family.example", "parent-pass-9");
        await(() -> form.accountsLayout.getChildCount() == 1);
        // Tapping a stored row switches to that account and starts a new home screen.
        form.accountsLayout.getChildAt(0).performClick();
        assertEquals(MainActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals("jo@family.example", AppPreferences.getString("pref_email"));
    }

    /** J7: switching to a stored account and back keeps the password each account signed in with, so it can be switched to again. */
    @Test
    public void staffSwitchToAStoredAccountAndBack() throws Exception {
        MainActivity alice = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        SettingBinding form = settings(alice);
        addAccount(form, "jo@family.example", "parent-pass-9");
        MainActivity jo = switchAccount(alice, form);
        assertEquals("jo@family.example", AppPreferences.getString("pref_email"));
        // From the switched account's settings the one stored row is now the account switched away
        // from, so the same helper switches back.
        MainActivity back = switchAccount(jo, settings(jo));
        assertEquals("alice@wattlegrove.example", AppPreferences.getString("pref_email"));
        SettingBinding again = settings(back);
        // The switch back must store the other account again, or no row would be there to tap.
        await(() -> again.accountsLayout.getChildCount() == 1);
        again.accountsLayout.getChildAt(0).performClick();
        // Waited for rather than read at once, because the switch completes later than the tap.
        await(() -> "jo@family.example".equals(AppPreferences.getString("pref_email")));
        assertEquals("jo@family.example", AppPreferences.getString("pref_email"));
    }

    /** Taps the one stored account in the settings; the home screen the switch opens, once its first load has landed. */
    private static MainActivity switchAccount(MainActivity main, SettingBinding form) throws Exception {
        await(() -> form.accountsLayout.getChildCount() == 1);
        form.accountsLayout.getChildAt(0).performClick();
        // The intent the switch started is built into a fresh home screen, as the phone would open
        // it.
        MainActivity next = Robolectric.buildActivity(MainActivity.class, started(main)).setup().get();
        TestSteps.await(() -> next.hasBackHandled);
        while (shadowOf(next).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        return next;
    }
}
