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

import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.splash.SplashActivity;

/**
 * The start command (README): the app under Robolectric, its host, against the server stand-in.
 * The splash screen opens; with no session it goes on to the sign-in screen.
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
    }
}
