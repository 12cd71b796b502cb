package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.convert.AppPreferences;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.publicmode.PublicModeActivity;
import au.com.dortelio.ui.splash.SplashActivity;

/** Starting the app (J1): the splash screen routes by the saved session and the device's mode. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Polls up to 50 times. Each pass sleeps 100 ms so background work can run, then moves the
     * main looper on by one second so that posted delays fire. In total that is about five seconds
     * of real time.
     */
    private static String next() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With a session the splash screen first loads the centre's configuration from the server.
        android.content.Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        return next.getComponent().getClassName();
    }

    @Test
    public void withNoSessionSignInOpens() throws Exception {
        TestServer.app();
        assertEquals(AuthActivity.class.getName(), next());
    }

    @Test
    public void aSignedInUserGoesHomeAndAKioskToPublicMode() throws Exception {
        SignInTest.signIn("alice@wattlegrove.example", "staff-pass-1");
        assertEquals(MainActivity.class.getName(), next());
        // commit() writes the flag synchronously, so the fresh splash screen built by the next
        // next() call already sees it. The session from the sign-in is still kept, so only the
        // mode differs from the assertion above.
        AppPreferences.preferences.edit().putBoolean("pref_is_attendance_mode_enabled", true).commit();
        assertEquals(PublicModeActivity.class.getName(), next());
    }

    @Test
    public void aParentsStartSignsTheDeviceIn() throws Exception {
        SignInTest.signIn("ben@family.example", "parent-pass-1");
        assertEquals(MainActivity.class.getName(), next());
        TestSteps.await(() -> !TestServer.held("devicesignins").isEmpty());
        com.google.gson.JsonObject signIn = TestServer.held("devicesignins").get(0);
        // The record's creator must be the user id that the session saved in preferences.
        assertEquals(AppPreferences.getString("pref_user_id"), signIn.get("createdbyid").getAsString());
    }
}
