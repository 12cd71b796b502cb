/*
 * Signs in and brings up the main screen, offers view-tree click helpers that other test classes
 * reuse, and tests the main screen's tabs, unread badge, side menu, centre button, UV panel,
 * worked time and task list. homeScreen builds MainActivity from the intent the sign-in step
 * started, idles the main looper, waits for the home tab's first load, and drains any activity
 * already started, so a later started() sees only what the test itself triggers. click finds a
 * text view by exact text and clicks its nearest clickable ancestor; clickRow scrolls a
 * RecyclerView step by step so rows not yet bound get a chance to match. Tests then act by
 * clicking and check either the fragment in the main container or the intent started().
 */
package au.com.dortelio;

import static au.com.dortelio.TestSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.adapter.CalendarFragment;
import app.binding.CentreCheckInBinding;
import app.binding.ReportListingBinding;
import app.home.HomeFragment;
import app.listing.ReportListingFragment;
import app.setting.ui.SettingFragment;
import binding.FragmentResponsivePersonBinding;
import au.com.dortelio.ui.alrilia.AlriLiaActivity;
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity;
import au.com.dortelio.ui.childdetail.ChildDetailActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.norvonex.NorvoNexFragment;
import au.com.dortelio.ui.report.reports.ReportActivity;
import au.com.dortelio.ui.upload.UploadActivity;

/** The main screen (J8 tabs and badge, J9 side menu, J10 centre button, J11 staff task list, J12 UV panel). */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    /**
     * Lets the tests pass a condition to TestSteps.until under a shorter name.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        until(done);
    }

    /** Signs in on the sign-in screen and opens the home it starts. */
    static MainActivity home(String email, String password) throws Exception {
        // Returns only the activity; homeScreen keeps the controller for tests that drive the
        // lifecycle.
        return homeScreen(email, password).get();
    }

    static ActivityController<MainActivity> homeScreen(String email, String password) throws Exception {
        // SignInTest.signIn returns the intent the sign-in screen started; setup runs the activity
        // through create, start and resume.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, SignInTest.signIn(email, password)).setup();
        MainActivity main = home.get();
        // Ten rounds of a 100 ms sleep and a main-looper idle, about a second in all, let
        // background loads post their results back before the checks.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The tabs answer taps only once the home tab's own first load has landed (hasBackHandled).
        TestSteps.await(() -> main.hasBackHandled);
        // The notification permission request it starts on opening.
        while (shadowOf(main).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
        // The controller is returned so callers such as the worked-time test can pause and resume
        // the home screen.
        return home;
    }

    /** Clicks the clickable view that holds the given text. */
    static boolean click(View root, String text) {
        // Only a TextView whose whole text equals the given text matches; a partial match does not
        // count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            // Walks from the text view up through its parents to the first one with a click
            // listener, stopping when a parent is not a View.
            for (View v = root; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                // Returns performClick's result; if no ancestor has a listener the method falls
                // through and returns false, and the search goes on among siblings.
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (root instanceof ViewGroup) {
            // Depth-first through the children, stopping at the first successful click.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Scrolls the list until a row holds the given text and clicks it. */
    static boolean clickRow(RecyclerView list, String text) {
        // Each pass tries a click first, then scrolls to the next position and idles so more rows
        // bind; a list with an empty adapter skips the loop and gets one try.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (click(list, text)) return true;
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
        }
        // The loop scrolls after its check, so one last try covers the rows bound by the final
        // scroll.
        return click(list, text);
    }

    /**
     * The one-element array lets the lambda store the intent it consumed, since a lambda cannot
     * assign a local.
     */
    private static Intent started(MainActivity main) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Polls until an activity has been started and consumes that intent.
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Signs in as a parent, expects an unread count of one, and switches between the setting,
     * calendar and home tabs.
     */
    @Test
    public void parentSeesUnreadBadgeAndSwitchesTabs() throws Exception {
        MainActivity main = home("ben@family.example", "parent-pass-1");
        TextView badge = main.findViewById(R.id.main_bottom_tv_unread_notification);
        assertEquals("1", badge.getText().toString());
        main.findViewById(R.id.main_bottom_btn_setting).performClick();
        // Idling lets the fragment transaction commit before the container is read.
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof SettingFragment);
        // After the Calendar tab the other tabs still answer.
        main.findViewById(R.id.main_bottom_btn_calendar).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof CalendarFragment);
        main.findViewById(R.id.main_bottom_btn_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof HomeFragment);
    }

    @Test
    public void parentOpensAFeatureFromTheSideMenu() throws Exception {
        MainActivity main = home("ben@family.example", "parent-pass-1");
        // The side menu is its own fragment in main_fm_menu.
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        // The centre's section opens on a tap on its header, further down the menu.
        assertTrue(clickRow(menu.findViewById(R.id.menu_recycler_view), main.getString(R.string.centre)));
        // The feature row can only be found once the centre section above has been expanded.
        assertTrue(clickRow(menu.findViewById(R.id.menu_recycler_view), main.getString(R.string.helpful_websites)));
        assertEquals(AlriLiaActivity.class.getName(), started(main).getComponent().getClassName());
    }

    /**
     * Signs in as staff, expands a room in the side menu, and opens a child from it.
     */
    @Test
    public void staffOpenAChildFromTheSideMenu() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        // The rooms are the menu's sections; a tap on one shows its children.
        await(() -> click(menu, "Joeys"));
        ShadowLooper.idleMainLooper();
        assertTrue(clickRow(menu.findViewById(R.id.menu_recycler_view), "Mia Taylor"));
        Intent next = started(main);
        assertEquals(ChildDetailActivity.class.getName(), next.getComponent().getClassName());
        // The child's id travels under intent_child_details.
        assertEquals("ch1", next.getStringExtra("intent_child_details"));
    }

    @Test
    public void staffSearchAChildFromTheSideMenu() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        // Waiting for a room header means the menu has loaded before the search starts.
        await(() -> TestSteps.find(menu, "Joeys"));
        // The search goes to the server on the keyboard's done; the list shows the children found.
        android.widget.EditText search = menu.findViewById(R.id.search_view_edt_search);
        search.setText("taylor");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        RecyclerView list = menu.findViewById(R.id.menu_recycler_view);
        await(() -> TestSteps.find(list, "Leo Taylor"));
        assertTrue(TestSteps.find(list, "Mia Taylor"));
        // With a non-matching child and the room header both absent, the list holds only the
        // search's results.
        assertTrue(!TestSteps.find(list, "Ava Shah"));
        assertTrue(!TestSteps.find(list, "Joeys"));
        // A child found opens as from the rooms.
        assertTrue(clickRow(list, "Mia Taylor"));
        // started() consumes the intent the tap caused, which carries the same child id as from
        // the rooms.
        assertEquals("ch1", started(main).getStringExtra("intent_child_details"));
    }

    @Test
    public void staffPostFromTheCentreButton() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        // The centre button opens a dialog fragment tagged HomeMenuDialog.
        main.findViewById(R.id.main_bottom_btn_center).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeMenuDialog")).requireView();
        // Staff get their entries, labelled; the parents' entries stay hidden.
        assertTrue(TestSteps.find(dialog, main.getString(R.string.not_tagged)));
        // The casual booking entry is one the staff menu does not show.
        assertTrue(!TestSteps.find(dialog, main.getString(R.string.casual_booking)));
        assertTrue(click(dialog, main.getString(R.string.create_post)));
        // The create post entry starts the upload screen.
        assertEquals(UploadActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void staffSeeTheUvAlertOnTheTaskList() throws Exception {
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        // For staff the main container holds the task list; the cast fails for any other fragment.
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // The UV panel is taken as the task list's first child fragment.
        NorvoNexFragment panel = (NorvoNexFragment) tasks.getChildFragmentManager().getFragments().get(0);
        TextView uv = ((FragmentResponsivePersonBinding) panel.binding).norvoNexTvUvNew;
        // The UV text arrives after a load, so the test waits until it is visible before reading
        // it.
        await(() -> uv.getVisibility() == View.VISIBLE);
        assertEquals("UV Alert: High, sun protection 9:10am - 3:40pm", uv.getText().toString());
        // Shown once: the old layout's two copies stay hidden with their container.
        assertEquals(1, shown(TestSteps.layout(main), "UV Alert: "));
    }

    /** How many shown text views hold text. */
    private static int shown(View view, String text) {
        // A view that is not VISIBLE adds nothing and hides all its descendants from the count.
        if (view.getVisibility() != View.VISIBLE) return 0;
        // Counts a text view whose text contains the given text anywhere, not only as its whole
        // text.
        int n = view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text) ? 1 : 0;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += shown(((ViewGroup) view).getChildAt(i), text);
        return n;
    }

    @Test
    public void staffSeeTheirWorkedTimeOnTheTaskList() throws Exception {
        // Needs the controller so the home screen can be paused and resumed after the check-in.
        ActivityController<MainActivity> home = homeScreen("alice@wattlegrove.example", "staff-pass-1");
        MainActivity main = home.get();
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        RecyclerView list = tasks.requireView().findViewById(R.id.report_listing_recycler_view);
        // Waits for rows first; with no items clickRow would make one try and fail.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue(clickRow(list, main.getString(R.string.centre_check_in)));
        // Robolectric records a started activity without launching it, so the check-in screen is
        // built from the consumed intent.
        CentreCheckInActivity screen = Robolectric.buildActivity(CentreCheckInActivity.class, started(main)).setup().get();
        CentreCheckInBinding form = (CentreCheckInBinding) screen.getBinding();
        // The button's label appears once the check-in state has loaded, and only then is it
        // tapped.
        await(() -> form.checkInButton.getText().length() > 0);
        form.checkInButton.performClick();
        // The button turns selected once the check-in has been accepted.
        await(form.checkInButton::isSelected);
        // Back on the task list: the status and the time worked since the check-in.
        home.pause().resume();
        TextView worked = ((ReportListingBinding) tasks.binding).tvWorkedTime;
        // Waits for hours:minutes:seconds text, such as 0:00:05.
        await(() -> worked.getText().toString().matches("\\d+:\\d\\d:\\d\\d"));
        // Requires under ten minutes since the check-in; the failure message shows the text
        // actually read.
        assertTrue(worked.getText().toString(), worked.getText().toString().matches("0:0\\d:\\d\\d"));
        assertEquals("Currently Checked In - No Location", ((ReportListingBinding) tasks.binding).statusView.getText().toString());
    }

    @Test
    public void staffOpenAToolFromTheTaskList() throws Exception {
        // Signs in as staff and taps the daily info row of the task list.
        MainActivity main = home("alice@wattlegrove.example", "staff-pass-1");
        ReportListingFragment tasks = (ReportListingFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        assertNotNull(tasks);
        String dailyInfo = main.getString(R.string.daily_info);
        assertTrue(clickRow(tasks.requireView().findViewById(R.id.report_listing_recycler_view), dailyInfo));
        Intent next = started(main);
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
        // The report screen gets the row's label under intent_report_page, so its label selects
        // the page.
        assertEquals(dailyInfo, next.getStringExtra("intent_report_page"));
    }
}
