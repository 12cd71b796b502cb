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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import h8.StringRes;
import au.com.dortelio.domain.model.MediaModel;
import au.com.dortelio.ui.buyswapsell.add.AddSellItemActivity;
import au.com.dortelio.ui.buyswapsell.details.MarketItemDetailActivity;
import au.com.dortelio.ui.buyswapsell.list.MarketListingActivity;
import au.com.dortelio.ui.main.MainActivity;
import sellitem.BuySwapSellItemViewHolder;

/** Buy, swap and sell (J80-J82): the screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SwapShopTest {
    @Test
    public void listsTheItems() throws Exception {
        staff();
        // A null key means the intent carries no extra.
        MarketListingActivity screen = open(MarketListingActivity.class, null);
        // The list's own first load landed (it can take longer than the text's wait on a busy machine), then its rows are read.
        TestSteps.rows(screen.getBinding().recyclerView);
        assertTrue(shows(screen, "Balance bike"));
    }

    @Test
    public void filtersToMyItems() throws Exception {
        session("ben@family.example", "parent-pass-1");
        MarketListingActivity screen = open(MarketListingActivity.class, null);
        TestSteps.rows(screen.getBinding().recyclerView);
        assertTrue(shows(screen, "Balance bike"));
        // The filter menu is built here from the same menu resource, and its my-items entry is
        // handed to the screen's onMenuItemClick, as a tap on that entry would do.
        screen.getBinding().llFilter.performClick();
        PopupMenu filters = new PopupMenu(screen, screen.getBinding().llFilter);
        filters.inflate(R.menu.market_filter);
        screen.onMenuItemClick(filters.getMenu().findItem(R.id.market_filter_my_items));
        // shows() waits for the filtered list, so the absence check below can run at once on the
        // unlaid decor view.
        assertTrue(shows(screen, "Cot mattress"));
        assertFalse(find(screen.getWindow().getDecorView(), "Balance bike"));
    }

    @Test
    public void commentsOnAnItem() throws Exception {
        staff();
        // The item id "sw1" goes in under the extra key that the detail screen reads.
        MarketItemDetailActivity screen = open(MarketItemDetailActivity.class, "intent_curriculum_program_id", "sw1");
        assertTrue(shows(screen, "Balance bike"));
        screen.getBinding().marketDetailEdtMessage.setText("Is it still for sale?");
        screen.getBinding().marketDetailBtnSend.performClick();
        assertTrue(shows(screen, "Is it still for sale?"));
    }

    /** J80/J82: an item added from the task list's swap shop, with a photo picked, shows in the list; its owner edits it from its page. */
    @Test
    public void staffAddAnItemAndEditIt() throws Exception {
        MainActivity main = MainShellTest.home(UserPaths.STAFF, "staff-pass-1");
        // The task list lives in the fragment held in activity_container; its rows must be loaded
        // before the swap shop row can be clicked.
        RecyclerView tasks = main.getSupportFragmentManager().findFragmentById(R.id.activity_container).requireView().findViewById(R.id.report_listing_recycler_view);
        TestSteps.rows(tasks);
        assertTrue(MainShellTest.clickRow(tasks, main.getString(R.string.swap_shop)));
        // The controller is kept so that the listing can be taken through its lifecycle again
        // after the add form closes.
        ActivityController<? extends Activity> listing = UserPaths.nextScreen(main);
        Activity list = listing.get();
        assertTrue(shows(list, "Balance bike"));
        UserPaths.right(list);
        AddSellItemActivity add = (AddSellItemActivity) UserPaths.next(list);
        pickPhoto(add);
        fill(add, "Scooter", "Three wheels", "15");
        // The form finishes only once the save is accepted; the assertion below fails if that took
        // more than ten seconds.
        TestSteps.until(add::isFinishing);
        assertTrue(add.isFinishing());
        // Stopping and resuming the listing runs the path taken on returning to it, after which
        // the new item must be shown.
        listing.pause().stop().restart().start().resume();
        assertTrue(shows(list, "Scooter"));
        assertTrue(MainShellTest.click(TestSteps.layout(list), "Scooter"));
        Activity item = UserPaths.next(list);
        // The item's own load landed: its owner is shown the edit button (R.id.toolbar_btn_right stays hidden).
        TestSteps.until(() -> ((au.com.dortelio.ui.base.BaseActivity<?>) item).getToolbarBinding().editButton.getVisibility() == View.VISIBLE);
        UserPaths.right(item);
        AddSellItemActivity edit = (AddSellItemActivity) UserPaths.next(item);
        assertEquals("Scooter", edit.getBinding().addMarketItemTvTitle.getText().toString());
        fill(edit, "Red scooter", "Three wheels", "15");
        TestSteps.until(() -> TestServer.held("swapshop").toString().contains("Red scooter"));
        assertTrue(TestServer.held("swapshop").toString().contains("Red scooter"));
    }

    /** The media list's add tile tapped, and the picker's answer: one photo. */
    private static void pickPhoto(AddSellItemActivity screen) throws Exception {
        // A small file with a .jpg suffix, written to disk so the path handed to the screen names
        // a file that exists.
        File photo = File.createTempFile("scooter", ".jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        RecyclerView media = screen.getBinding().itemAddSellItemRvMedia;
        // Laying out the screen makes the media list create its view holders, so the lookup below
        // is not null.
        TestSteps.layout(screen);
        ((BuySwapSellItemViewHolder) media.findViewHolderForAdapterPosition(media.getAdapter().getItemCount() - 1)).addButton.performClick();
        // The picker's intent is captured and then answered with RESULT_OK and a one-item list
        // under the extra key the form reads. Every type field of that item is set to "image" and
        // every path field to the temp file.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        MediaModel picked = new MediaModel();
        picked.type = picked.mediaType = "image";
        picked.path = picked.filePath = picked.url = picked.mediaUrl = photo.getPath();
        ArrayList<MediaModel> photos = new ArrayList<>(List.of(picked));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("intent_injury_media", photos));
        TestSteps.idle();
    }

    @Test
    public void anItemNeedsAPhoto() throws Exception {
        staff();
        AddSellItemActivity screen = open(AddSellItemActivity.class, null);
        fill(screen, "Kite", "Red", "5");
        // About one second of idling lets the form's check show its toast before it is read.
        for (int i = 0; i < 10; i++) idle();
        assertEquals(screen.getString(StringRes.require_at_least_one_image), ShadowToast.getTextOfLatestToast());
        assertFalse(get("swapshop/all/s1/" + token() + "/-/20/0").toString().contains("Kite"));
    }

    /**
     * Types the three fields and presses the toolbar's right button to submit. Callers do their
     * own waiting for the result.
     */
    private static void fill(AddSellItemActivity screen, String title, String description, String price) {
        screen.getBinding().addMarketItemTvTitle.setText(title);
        screen.getBinding().addMarketItemTvDes.setText(description);
        screen.getBinding().addMarketItemTvPrice.setText(price);
        screen.getToolbarBinding().rightButton.performClick();
    }
}
