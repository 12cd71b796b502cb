/*
 * Checks the news, newsletter and video screens under Robolectric by signing in through
 * MainShellTest.home, reaching each screen the way a user does, then asserting the seeded rows and
 * the intent a tap starts. No screen is launched for real: started polls the activity's shadow
 * until a started intent is recorded, and opened checks that intent's target class and builds that
 * activity from it. readsTheFirstArticle is shared by both news feeds; it expects three seeded
 * rows and checks that the web page intent's URL holds the feed's type parameter.
 */
package au.com.dortelio;

import static au.com.dortelio.MainShellTest.clickRow;
import static au.com.dortelio.MainShellTest.home;
import static au.com.dortelio.TestSteps.await;
import static au.com.dortelio.TestSteps.rows;
import static au.com.dortelio.TestSteps.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.listing.ReportListingFragment;
import au.com.dortelio.ui.calvelix.CalveLixActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.newsletter.NewsletterActivity;
import au.com.dortelio.ui.parentnews.ParentNewsActivity;
import au.com.dortelio.ui.schoolingonline.SchoolingOnlineActivity;

/** The news and video feeds (J98 early-years news, J109 parenting news, J111 schooling-online videos) and newsletters (J110). */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * The browser screen is named by its class name string and compared with the started intent's
     * component name.
     */
    private static final String WEB_VIEW = "au.com.dortelio.ui.browser.WebViewActivity";

    private static Intent started(Activity screen) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it finds, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it has to be stored by the same
        // call that finds it; a second call would return a later intent or null.
        await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The screen the started intent names, opened from it. */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) throws InterruptedException {
        Intent next = started(from);
        // Fails early if the tap opened a different screen than the test expects.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Taps the list's first row. */
    private static void tapFirst(RecyclerView list) {
        // Scrolling to the top and idling makes sure position 0 is bound, because
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // performClick returns true only when the row has a click listener, so a row that does
        // nothing fails here.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.performClick());
    }

    private static ReportListingFragment tasks(MainActivity main) {
        // The staff home shows its task list in activity_container; the cast fails if another
        // fragment is shown there.
        return (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @Test
    public void staffReadEarlyYearsNews() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        ReportListingFragment tasks = tasks(main);
        // The more icon opens the task list's options popup, which is read next.
        tasks.requireView().findViewById(R.id.report_listing_imv_more).performClick();
        ShadowLooper.idleMainLooper();
        // The options popup's early years news entry.
        ListAdapter options = tasks.optionPopup.getListView().getAdapter();
        String news = main.getString(R.string.early_years_news);
        // at stays -1 until an entry matches, and the loop condition stops at the first match.
        int at = -1;
        for (int i = 0; i < options.getCount() && at < 0; i++) {
            // Each popup entry is built fresh with a null convertView so TestSteps.find can search
            // its text for the label.
            if (TestSteps.find(options.getView(i, null, tasks.optionPopup.getListView()), news)) at = i;
        }
        assertTrue(tasks.optionPopup.performItemClick(at));
        CalveLixActivity screen = opened(main, CalveLixActivity.class);
        // Staff news opens in CalveLixActivity and its pages must carry type=educatornews.
        readsTheFirstArticle(screen, R.id.staff_news_recycler_view, "Reading aloud to toddlers & babies", "type=educatornews");
    }

    @Test
    public void parentReadsParentingNewsFromTheMenu() throws Exception {
        MainActivity main = home("ben@family.example", "parent-pass-1");
        // The parent's side menu is the fragment in main_fm_menu; its view holds the menu list.
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        // The section row's title is the news and newsletters strings joined by a slash.
        String section = main.getString(R.string.news) + "/" + main.getString(R.string.newsletters);
        RecyclerView list = menu.findViewById(R.id.menu_recycler_view);
        // The section row's click is retried inside the poll until the menu list exists and holds
        // that row.
        await(() -> list.getAdapter() != null && clickRow(list, section));
        ShadowLooper.idleMainLooper();
        // After idling, the parent news entry can be found and clicked in the same list.
        assertTrue(clickRow(list, main.getString(R.string.parent_news)));
        ParentNewsActivity screen = opened(main, ParentNewsActivity.class);
        readsTheFirstArticle(screen, R.id.parent_news_recycler_view, "Sleep routines in the early years", "type=parentingnews");
    }

    /** The news screen lists the seeded articles, and a tap opens the first one's page of the given type. */
    private static void readsTheFirstArticle(Activity screen, int listId, String title, String type) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // All three seeded articles must be listed.
        assertEquals(3, rows(list));
        assertTrue(shows(screen, title));
        tapFirst(list);
        Intent page = started(screen);
        assertEquals(WEB_VIEW, page.getComponent().getClassName());
        // Only the type parameter is checked, so the URL is matched with contains rather than
        // compared whole.
        assertTrue(page.getStringExtra("intent_web_url").contains(type));
    }

    @Test
    public void staffReadNewslettersFromTheSettings() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        // The settings tab is opened from the bottom bar and the main looper idled so its view is
        // in place.
        main.findViewById(R.id.main_bottom_btn_setting).performClick();
        ShadowLooper.idleMainLooper();
        View newsletters = main.findViewById(R.id.setting_btn_newsletter);
        // The newsletter button must be visible for a staff account.
        assertEquals(View.VISIBLE, newsletters.getVisibility());
        newsletters.performClick();
        NewsletterActivity screen = opened(main, NewsletterActivity.class);
        RecyclerView list = screen.findViewById(R.id.newsletter_recycler_view);
        assertEquals(3, rows(list));
        assertTrue(shows(screen, "December newsletter"));
        assertTrue(shows(screen, "November newsletter"));
        assertTrue(clickRow(list, "December newsletter"));
        Intent page = started(screen);
        assertEquals(WEB_VIEW, page.getComponent().getClassName());
        // Unlike the news feeds, the newsletter opens its PDF link exactly as seeded.
        assertEquals("http://127.0.0.1/newsletters/december.pdf", page.getStringExtra("intent_web_url"));
    }

    @Test
    public void staffWatchSchoolingOnlineVideos() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        // Schooling online is a row of the staff task list and is clicked by its label.
        assertTrue(clickRow(tasks(main).requireView().findViewById(R.id.report_listing_recycler_view), main.getString(R.string.schooling_online)));
        SchoolingOnlineActivity screen = opened(main, SchoolingOnlineActivity.class);
        RecyclerView list = screen.findViewById(R.id.schooling_online_recycler_view);
        assertEquals(3, rows(list));
        assertTrue(shows(screen, "Letters and sounds"));
        tapFirst(list);
        Intent preview = started(screen);
        // Only the preview extra is checked; the video's URL is passed as it was seeded.
        assertEquals("https://www.youtube.com/watch?v=vidLetters01", preview.getStringExtra("intent_preview_media"));
    }
}
