package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;

import app.convert.AppPreferences;
import app.network.NetworkModule;
import app.res.StringRes;
import app.ui.helper.UiHelper;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.library.add.AddLibraryItemActivity;
import au.com.dortelio.ui.library.details.LibraryDetailsActivity;
import au.com.dortelio.ui.library.listing.LibraryActivity;

/** Library (J77-J79): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void listsTheBooks() throws Exception {
        staff();
        assertTrue(shows(open(LibraryActivity.class, null), "Where the Wild Things Are"));
    }

    @Test
    public void reviewsABook() throws Exception {
        staff();
        LibraryDetailsActivity screen = open(LibraryDetailsActivity.class, "intent_curriculum_program_id", "lb1");
        assertTrue(shows(screen, "Maurice Sendak"));
        screen.getBinding().reviewInput.setText("A favourite at rest time");
        screen.getBinding().sendButton.performClick();
        assertTrue(shows(screen, "A favourite at rest time"));
    }

    @Test
    public void addsAScannedBook() throws Exception {
        staff();
        AddLibraryItemActivity screen = scan("9780064430173");
        assertTrue(shows(screen, "Goodnight Moon"));
        screen.getBinding().button.performClick();
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) idle();
        assertTrue(get("library/getitems/s1/" + token() + "/c1/all/title/50/0").toString().contains("Goodnight Moon"));
    }

    @Test
    public void anUnknownCodeIsNotFound() throws Exception {
        staff();
        AddLibraryItemActivity screen = scan("0000000000");
        for (int i = 0; i < 20; i++) idle();
        assertEquals(screen.getString(StringRes.library_item_not_found), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.getBinding().button.isEnabled());
    }

    /** Opens the add screen and hands its barcode scan the code. */
    private static AddLibraryItemActivity scan(String code) {
        AddLibraryItemActivity screen = open(AddLibraryItemActivity.class, null);
        Intent scanner = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        return screen;
    }

    private static UserEntity staff() throws Exception {
        UserEntity user = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        user.setPassword("staff-pass-1");
        UiHelper.saveUserPrefs(user);
        return user;
    }

    private static String token() {
        return AppPreferences.getString("pref_user_tkn");
    }

    private static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, String key) {
        return open(screen, key, null);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    /** Waits up to five seconds for a shown text view holding text. */
    private static boolean shows(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            View root = screen.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            if (find(root, text)) return true;
        }
        return false;
    }

    private static boolean find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (find(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** What the stand-in server answers to a GET of path. */
    private static JsonElement get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream())) {
            return JsonParser.parseReader(in);
        }
    }
}
