package au.com.dortelio;

import static au.com.dortelio.TestSteps.find;
import static au.com.dortelio.TestSteps.get;
import static au.com.dortelio.TestSteps.idle;
import static au.com.dortelio.TestSteps.open;
import static au.com.dortelio.TestSteps.session;
import static au.com.dortelio.TestSteps.shows;
import static au.com.dortelio.TestSteps.staff;
import static au.com.dortelio.TestSteps.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import h8.StringRes;
import au.com.dortelio.domain.model.MediaModel;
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
    public void filtersToMyItems() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MarketListingActivity screen = open(MarketListingActivity.class, null);
        assertTrue(shows(screen, "Balance bike"));
        screen.getBinding().llFilter.performClick();
        PopupMenu filters = new PopupMenu(screen, screen.getBinding().llFilter);
        filters.inflate(R.menu.market_filter);
        screen.onMenuItemClick(filters.getMenu().findItem(R.id.market_filter_my_items));
        assertTrue(shows(screen, "Cot mattress"));
        assertFalse(find(screen.getWindow().getDecorView(), "Balance bike"));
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
}
