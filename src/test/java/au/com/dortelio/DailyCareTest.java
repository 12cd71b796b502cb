package au.com.dortelio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.convert.AppPreferences;
import app.network.NetworkModule;
import app.ui.helper.UiHelper;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.dailyinfodetail.DailyInfoDetailActivity;
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity;
import au.com.dortelio.ui.report.reports.ReportActivity;
import com.google.android.gms.internal.ads.oi_2;

/** Daily care reports (J36-J50): the report tabs of ReportActivity and their detail screens. */
@RunWith(RobolectricTestRunner.class)
public class DailyCareTest {
    /** J36: the daily information tab lists the children of every room. */
    @Test
    public void dailyInfoListsTheChildren() throws Exception {
        Activity screen = reportPage(R.string.daily_info);
        assertTrue(shows(screen, "Mia Taylor") && shows(screen, "Leo Taylor"));
    }

    /** J37: the daily information report shows the children of the room picked. */
    @Test
    public void dailyInfoReportShowsTheRoomsChildren() throws Exception {
        Activity screen = open(DailyInfoDetailActivity.class, null);
        assertTrue(shows(screen, "Ava Shah"));
    }

    /** J38: a volume picked for a child and sent is recorded on the server. */
    @Test
    public void bottlesAreRecorded() throws Exception {
        Activity screen = reportPage(R.string.title_bottle);
        RecyclerView list = screen.findViewById(R.id.report_list_recycler_view);
        await(() -> list.getChildCount() > 0);
        ((Spinner) list.getChildAt(0).findViewById(R.id.item_report_bottle_spn)).setSelection(24);
        idle();
        screen.findViewById(R.id.report_list_btn_submit).performClick();
        await(() -> get("children/today/c1/" + oi_2.Y() + "/" + oi_2.W() + "/all").contains("\"amount\":120"));
    }

    /** J49: the allergies screen holds the children with allergies. */
    @Test
    public void allergiesListTheChildren() throws Exception {
        DietaryActivity screen = open(DietaryActivity.class, null);
        await(() -> screen.selectedItems != null);
        assertTrue(String.valueOf(screen.selectedItems).contains("Mia"));
        assertFalse(String.valueOf(screen.selectedItems).contains("Leo"));
    }

    // ---- helpers ----

    /** Signs the seed's staff member in and keeps the session as the sign-in screen does. */
    private static void signIn() throws Exception {
        UserEntity staff = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        staff.setPassword("staff-pass-1");
        UiHelper.saveUserPrefs(staff);
    }

    private static <T extends Activity> T open(Class<T> type, String page) throws Exception {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (page != null) intent.putExtra("intent_report_page", page);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    /** ReportActivity on the page the task list opens it on. */
    private static Activity reportPage(int title) throws Exception {
        return open(ReportActivity.class, RuntimeEnvironment.getApplication().getString(title));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Whether the screen shows the text (waiting up to six seconds for it). */
    private static boolean shows(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            if (texts(screen.getWindow().getDecorView()).contains(text)) return true;
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        System.out.println(screen.getClass().getSimpleName() + " shows: " + texts(screen.getWindow().getDecorView()));
        return false;
    }

    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The stand-in server's answer to a GET of path. */
    private static String get(String path) {
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return e.toString();
        }
    }
}
