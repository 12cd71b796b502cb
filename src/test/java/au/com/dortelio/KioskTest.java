/*
 * Robolectric tests of the attendance kiosk, which is started through the settings tab of a staff
 * account. kioskFromSettings signs in, opens settings, clicks public mode and builds
 * PublicModeActivity from the recorded intent, then waits for the home fragment. current reads the
 * nav host's primary fragment, so tests can follow navigation between the home, parent-children
 * and visitor screens. Outcomes are checked on the test server, either through TestServer.held or
 * by fetching JSON directly with URL and Gson for a staff member's centre status or the day's
 * visitors. waitFor lets the app's requests and main looper run between checks.
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.post;
import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.FragmentParentSignChildBinding;
import app.binding.SettingBinding;
import app.convert.AppPreferences;
import app.network.NetworkModule;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.parentsignchildrenin.ParentSignChildFragment;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;
import au.com.dortelio.ui.publicmode.VisitorSignInFragment;
import au.com.dortelio.ui.publicmode.VisitorSignOuFragment;
import databinding.PublicModeHomeBinding;
import databinding.VisitorSignInBinding;
import databinding.VisitorSignOutBinding;

/**
 * The attendance kiosk (J32, J33, J34): a parent's PIN (a wrong one refused), staff in or out by
 * PIN, and visitors signing in and out (the kiosk started from an admin's settings tab).
 */
@RunWith(RobolectricTestRunner.class)
public class KioskTest {
    @Test
    public void aParentsPinOpensTheirChildren() throws Exception {
        PublicModeActivity kiosk = kioskFromSettings();
        // The fragment exposes a generic binding field, so it is cast to the home screen's binding
        // type.
        PublicModeHomeBinding home = (PublicModeHomeBinding) ((PublicModeHomeFragment) current(kiosk)).binding;
        // The PIN 5678 must open a parent whose children number two, as the assertion below
        // requires.
        home.edtCode.setText("5678");
        home.btnSubmit.performClick();
        waitFor(() -> current(kiosk) instanceof ParentSignChildFragment);
        ParentSignChildFragment children = (ParentSignChildFragment) current(kiosk);
        // The child list fills after the PIN is checked, so the wait is for its adapter before
        // counting.
        waitFor(() -> ((FragmentParentSignChildBinding) children.binding).rvChild.getAdapter() != null);
        assertEquals(2, ((FragmentParentSignChildBinding) children.binding).rvChild.getAdapter().getItemCount());
    }

    @Test
    public void staffCheckInOrOutByPin() throws Exception {
        PublicModeActivity kiosk = kioskFromSettings();
        // A separate sign-in supplies an id and token used only to read this staff member's centre
        // status from the server.
        UserEntity sam = TestServer.signIn("sam@wattlegrove.example", "staff-pass-2");
        // The test does not assume a starting state. If the status starts as anything but
        // checked_in, the PIN must check in; if it starts checked_in, the expected result is
        // checked_out.
        boolean wasIn = "checked_in".equals(centreStatus(sam));
        PublicModeHomeFragment home = (PublicModeHomeFragment) current(kiosk);
        RecyclerView list = ((PublicModeHomeBinding) home.binding).recyclerHome;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The centre in/out tile on the kiosk's grid.
        TestSteps.layout(kiosk);
        assertTrue(MainShellTest.clickRow(list, kiosk.getString(R.string.centre_in_out)));
        ((EditText) home.alertDialog.findViewById(R.id.dialog_centre_in_out_edt_pin)).setText("4321");
        home.alertDialog.findViewById(R.id.dialog_centre_in_out_btn_ok).performClick();
        // Waits until the status differs from the recorded start, then checks it is the opposite
        // value.
        waitFor(() -> wasIn != "checked_in".equals(centreStatus(sam)));
        assertEquals(wasIn ? "checked_out" : "checked_in", centreStatus(sam));
    }

    @Test
    public void aWrongPinIsRefusedOnTheHomeScreen() throws Exception {
        PublicModeActivity kiosk = kioskFromSettings();
        PublicModeHomeBinding home = (PublicModeHomeBinding) ((PublicModeHomeFragment) current(kiosk)).binding;
        // 0000 must be refused. The kiosk shows the invalid_pin dialog and stays on the home
        // fragment.
        home.edtCode.setText("0000");
        home.btnSubmit.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(kiosk.getString(R.string.invalid_pin), Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(current(kiosk) instanceof PublicModeHomeFragment);
    }

    @Test
    public void theRightButtonOnTheHomeScreenLeavesTheKiosk() throws Exception {
        PublicModeActivity kiosk = kioskFromSettings();
        // On the home screen the toolbar's right button finishes the kiosk activity.
        kiosk.getToolbarBinding().btnRight.performClick();
        assertTrue(kiosk.isFinishing());
    }

    @Test
    public void aVisitorSignsIn() throws Exception {
        PublicModeActivity kiosk = kioskFromSettings();
        openTile(kiosk, R.string.attendance_visitor_sign_in);
        waitFor(() -> current(kiosk) instanceof VisitorSignInFragment);
        VisitorSignInBinding form = (VisitorSignInBinding) ((VisitorSignInFragment) current(kiosk)).binding;
        form.edtName.setText("Robin Park");
        form.edtWwcNumber.setText("WWC7654321");
        form.edtComment.setText("Fixing the gate");
        // A blank 20 by 20 bitmap counts as a drawn signature for the sign-in form.
        form.signatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        form.btnSignIn.performClick();
        // Waits for both the server record and the navigation back home, since they complete
        // separately.
        waitFor(() -> visitors().contains("Robin Park") && current(kiosk) instanceof PublicModeHomeFragment);
        // The stand-in holds the reason and the signature's address; the kiosk is back on its home screen.
        JsonObject held = TestServer.held("visitors").stream().filter(v -> "Robin Park".equals(v.get("name").getAsString())).findFirst().get();
        assertEquals("Fixing the gate", held.get("reason").getAsString());
        assertEquals("WWC7654321", held.get("wwcnumber").getAsString());
        assertFalse(held.get("signaturein").getAsString().isEmpty());
        assertTrue(current(kiosk) instanceof PublicModeHomeFragment);
    }

    @Test
    public void aVisitorSignsOut() throws Exception {
        PublicModeActivity kiosk = kioskFromSettings();
        // Posts a visitor straight to the server so there is someone to sign out. The count is
        // taken after this post.
        post("visitors/log", "{\"visitor\": {\"Name\": \"Casey Lim\", \"CentreId\": \"c1\", \"Token\": \"" + TestSteps.token() + "\"}}");
        int before = visitors().size();
        openTile(kiosk, R.string.attendance_visitor_sign_out);
        waitFor(() -> current(kiosk) instanceof VisitorSignOuFragment);
        VisitorSignOuFragment screen = (VisitorSignOuFragment) current(kiosk);
        // The sign-out list loads asynchronously, so the wait is for its adapter to hold at least
        // one visitor before submitting.
        waitFor(() -> screen.adapter != null && screen.adapter.getItemCount() > 0);
        VisitorSignOutBinding form = (VisitorSignOutBinding) screen.binding;
        form.signatureView.getSignaturePad().setSignatureBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        form.btnSubmit.performClick();
        // Signing out must remove exactly one name from the server's list.
        waitFor(() -> visitors().size() < before);
        assertEquals(before - 1, visitors().size());
    }

    // ---- helpers ----

    private static Fragment current(PublicModeActivity kiosk) {
        // The primary navigation fragment of the nav host's child manager is the screen currently
        // shown. The tests use it to see where the kiosk has navigated.
        return kiosk.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the app run (its requests, then the main looper) until done, for at most 10 s. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // until is TestSteps' polling loop. This wrapper only gives the kiosk tests a shorter
        // name.
        until(done);
    }

    /** The staff member's centre status as the server holds it. */
    private static String centreStatus(UserEntity staff) {
        // Reads the "result" field for centre c1 from the stored base URL. Any failure, network or
        // JSON, becomes an unchecked IllegalStateException, so the call works inside waitFor
        // lambdas that cannot throw checked exceptions.
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + "staff/centrestatus/" + staff.getId() + "/" + staff.getToken() + "/c1").openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("result").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The kiosk as an admin starts it: the settings tab's public mode entry. */
    private static PublicModeActivity kioskFromSettings() throws Exception {
        MainActivity main = MainShellTest.home("sam@wattlegrove.example", "staff-pass-2");
        SettingBinding settings = SettingsTest.settings(main);
        // The public mode entry must be visible for this account before it is clicked.
        assertEquals(android.view.View.VISIBLE, settings.settingBtnPublicMode.getVisibility());
        settings.settingBtnPublicMode.performClick();
        // A one-element array lets the lambda store the intent it polls for.
        // getNextStartedActivity removes the intent it returns, so it must be kept on the first
        // non-null read.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        // Asserts the intent targets PublicModeActivity before building it, so a wrong screen
        // fails with a clear message.
        assertEquals(PublicModeActivity.class.getName(), next[0].getComponent().getClassName());
        PublicModeActivity kiosk = Robolectric.buildActivity(PublicModeActivity.class, next[0]).setup().get();
        // The navigation graph sets its start fragment after setup, so this waits until the home
        // fragment is primary before any test uses it.
        waitFor(() -> current(kiosk) instanceof PublicModeHomeFragment);
        return kiosk;
    }

    /** Taps the kiosk home screen's tile named by the string. */
    private static void openTile(PublicModeActivity kiosk, int title) throws InterruptedException {
        RecyclerView list = ((PublicModeHomeBinding) ((PublicModeHomeFragment) current(kiosk)).binding).recyclerHome;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        TestSteps.layout(kiosk);
        assertTrue(MainShellTest.clickRow(list, kiosk.getString(title)));
    }

    /** The names of the visitors signed in today, as the server holds them (asked in the kiosk's session). */
    private static List<String> visitors() {
        // Builds a user from the id and token now in preferences, which after the kiosk has
        // started are the kiosk's session.
        UserEntity user = new UserEntity();
        user.setId(AppPreferences.getString("pref_user_id"));
        user.setToken(AppPreferences.getString("pref_user_tkn"));
        return visitors(user);
    }

    /** The names of the visitors signed in today, as the server holds them. */
    private static List<String> visitors(UserEntity staff) {
        List<String> names = new ArrayList<>();
        // The endpoint returns a JSON array, and each element's "name" is collected. An empty
        // array gives an empty list.
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + "visitors/get/c1/" + staff.getId() + "/" + staff.getToken()).openStream()) {
            for (JsonElement v : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                names.add(v.getAsJsonObject().get("name").getAsString());
            }
        } catch (Exception e) {
            // Any read or parse failure becomes an unchecked exception, so visitors() can be
            // called from waitFor conditions.
            throw new IllegalStateException(e);
        }
        return names;
    }
}
