package au.com.dortelio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.convert.AppPreferences;
import app.network.NetworkModule;
import app.ui.common.ClearDatabaseCoroutine;
import app.ui.helper.UiHelper;
import au.com.dortelio.entity.UserEntity;

/** The steps the feature tests share: a session as the sign-in screen keeps it, opening and reading screens, what the server stand-in holds. */
final class TestSteps {
    /** Signs in and keeps the session as the sign-in screen does. */
    static UserEntity session(String email, String password) throws Exception {
        UserEntity user = TestServer.signIn(email, password);
        user.setPassword(password);
        UiHelper.saveUserPrefs(user);
        return user;
    }

    /** The seed's staff member, signed in. */
    static UserEntity staff() throws Exception {
        return session("alice@wattlegrove.example", "staff-pass-1");
    }

    static String token() {
        return AppPreferences.getString("pref_user_tkn");
    }

    static <T extends Activity> T open(Class<T> screen, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (key != null) intent.putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen, String key) {
        return open(screen, key, null);
    }

    static void idle() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
    }

    /** Waits up to ten seconds for done, running what the main looper has due. */
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) idle();
    }

    /** Waits up to ten seconds for done, moving the main looper's clock on as it goes. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Waits until a sign-out's clearing of the device's database (on an IO thread) has ended, so that it can't outlive the test. */
    static void signedOut() throws InterruptedException {
        idle();
        until(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals(ClearDatabaseCoroutine.class.getName()))));
    }

    /** The rows a list shows once it has loaded. */
    static int rows(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits up to five seconds for a shown text view holding text. */
    static boolean shows(Activity screen, String text) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle();
            if (find(layout(screen), text)) return true;
        }
        return false;
    }

    static View layout(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    static boolean find(View view, String text) {
        return found(view, text) != null;
    }

    /** The shown text view holding text, or null. */
    static View found(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View in = found(((ViewGroup) view).getChildAt(i), text);
            if (in != null) return in;
        }
        return null;
    }

    /** What the stand-in server answers to a GET of path. */
    static JsonElement get(String path) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream())) {
            return JsonParser.parseReader(in);
        }
    }

    /** What the server stand-in answers to a GET of path (after its base address), as text. */
    static String server(String path) throws Exception {
        try (InputStream in = new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Posts json to path on the server stand-in, as the app's requests do, and reads its answer. */
    static void post(String path, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(AppPreferences.getString(NetworkModule.PREF_BASE_URL) + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            in.readAllBytes();
        }
    }
}
