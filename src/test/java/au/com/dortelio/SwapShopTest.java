package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.net.URL;

import app.convert.AppPreferences;
import app.network.NetworkModule;
import h8.StringRes;
import app.ui.helper.UiHelper;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;

/** Buy, swap and sell (J80-J82): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwapShopTest {
    @Test
    public void listsTheItems() throws Exception {
        staff();
        assertTrue(shows(open(MarketListingActivity.class, null), "Balance bike"));
    }

    @Test
    public void commentsOnAnItem() throws Exception {
        staff();
        MarketItemDetailActivity screen = open(MarketItemDetailActivity.class, "intent_curriculum_program_id", "sw1");
        assertTrue(shows(screen, "Balance bike"));
        screen.getBinding().marketDetailEdtMessage.setText("Is it still for sale?");
        screen.getBinding().marketDetailBtnSend.performClick();
        assertTrue(shows(screen, "Is it still for sale?"));
    }

    @Test
    public void addsAnItem() throws Exception {
        staff();
        AddSellItemActivity screen = open(AddSellItemActivity.class, null);
        File photo = File.createTempFile("scooter", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        MediaModel media = new MediaModel();
        media.type = media.mediaType = "image";
        media.path = media.filePath = media.url = media.mediaUrl = photo.getPath();
        screen.medias.add(media);
        fill(screen, "Scooter", "Three wheels", "15");
        for (int i = 0; i < 50 && !get("swapshop/all/s1/" + token() + "/-/20/0").toString().contains("Scooter"); i++) idle();
        assertTrue(get("swapshop/all/s1/" + token() + "/-/20/0").toString().contains("Scooter"));
    }

    @Test
    public void anItemNeedsAPhoto() throws Exception {
        staff();
        AddSellItemActivity screen = open(AddSellItemActivity.class, null);
        fill(screen, "Kite", "Red", "5");
        for (int i = 0; i < 10; i++) idle();
        assertEquals(screen.getString(StringRes.require_at_least_one_image), ShadowToast.getTextOfLatestToast());
        assertFalse(get("swapshop/all/s1/" + token() + "/-/20/0").toString().contains("Kite"));
    }

    private static void fill(AddSellItemActivity screen, String title, String description, String price) {
        screen.getBinding().addMarketItemTvTitle.setText(title);
        screen.getBinding().addMarketItemTvDes.setText(description);
        screen.getBinding().addMarketItemTvPrice.setText(price);
        screen.getToolbarBinding().rightButton.performClick();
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
