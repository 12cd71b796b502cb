/*
 * Exercises notifications on the clock tab of MainActivity under Robolectric: a parent account's
 * tab shows a NotificationsFragment and a staff account's tab shows a ReportsFragment. The helpers
 * list and staffList press the clock button and poll until the fragment in activity_container has
 * rows, and row picks one row by its message text. Tests act through row buttons, the toolbar's
 * confirm dialog, the refresh listener and a stored token, then check both the visible list and
 * what the test server returns through TestSteps.server and TestSteps.post.
 */
package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowToast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.convert.AppPreferences;
import app.garderix.ReportsFragment;
import app.ui.notifications.NotificationsFragment;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;

/** Notifications (J115 the list on the clock tab: open, delete, mark all read; J116 the staff's own notifications on the clock tab). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Polls up to 200 rounds, each a 50 ms sleep and a 100 ms looper idle: the sleep gives work
     * done elsewhere time to post its result, and idling runs what it posted.
     */
    private static View list(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        View[] root = new View[1];
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Object shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
            // The instanceof check skips rounds where the clock fragment is not shown yet, leaving
            // rows null so polling goes on.
            ViewGroup rows = shown instanceof NotificationsFragment ? ((NotificationsFragment) shown).requireView().findViewById(R.id.notifications_recycler_view) : null;
            // The fragment's root view is returned, not the recycler view, so callers can reach
            // the list and other views by id.
            if (rows != null && rows.getChildCount() > 0) return ((NotificationsFragment) shown).requireView();
        }
        throw new AssertionError("no notifications shown");
    }

    /** The row of the list that shows the given message. */
    private static View row(View list, String message) {
        // Only the rows currently attached to the recycler view are searched.
        ViewGroup rows = list.findViewById(R.id.notifications_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.item_notification_tv_msg);
            // contentEquals compares the message with the row's CharSequence text without needing
            // a String.
            if (message.contentEquals(text.getText())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + message);
    }

    @Test
    public void parentOpensTheNotifiedPost() throws Exception {
        MainActivity main = MainShellTest.home("priya@family.example", "parent-pass-2");
        // The click goes to the row's card view, which carries the open action.
        row(list(main), "A post for your family").findViewById(R.id.item_notification_cv).performClick();
        Intent next = null;
        // Reads the shadow's recorded intent up to 20 times, without idling in between.
        for (int i = 0; i < 20 && next == null; i++) next = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        // The post's media id is passed under intent_post_media, and it must be the seeded m1.
        assertEquals("m1", next.getStringExtra("intent_post_media"));
    }

    @Test
    public void parentDeletesANotification() throws Exception {
        MainActivity main = MainShellTest.home("priya@family.example", "parent-pass-2");
        View list = list(main);
        ViewGroup rows = list.findViewById(R.id.notifications_recycler_view);
        // The count is of attached row views, taken before the delete to compare against.
        int before = rows.getChildCount();
        row(list, "The sun protection policy was updated").findViewById(R.id.item_notification_btn_delete).performClick();
        // Polls up to 50 times, 100 ms apart, until the row count changes.
        for (int i = 0; i < 50 && rows.getChildCount() == before; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(before - 1, rows.getChildCount());
        // Opened again, the list no longer holds it.
        MainActivity again = MainShellTest.home("priya@family.example", "parent-pass-2");
        assertEquals(before - 1, ((ViewGroup) list(again).findViewById(R.id.notifications_recycler_view)).getChildCount());
    }

    @Test
    public void parentMarksAllRead() throws Exception {
        MainActivity main = MainShellTest.home("priya@family.example", "parent-pass-2");
        list(main);
        TextView badge = main.findViewById(R.id.main_bottom_tv_unread_notification);
        // The unread badge starts at the two seeded unread notifications.
        assertEquals("2", badge.getText().toString());
        NotificationsFragment shown = (NotificationsFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
        // The toolbar's right button asks for confirmation in an AlertDialog before marking
        // anything.
        shown.getToolbarBinding().toolbarBtnRight.performClick();
        TestSteps.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server query for this parent's unread notifications, with the current session token
        // in the path.
        String unread = "notifications/get/c1/p2/" + TestSteps.token() + "/unread/50/0";
        // Both conditions are waited for together, since the server update and the badge hiding
        // can finish at different times.
        TestSteps.until(() -> get(unread).equals("[]") && badge.getVisibility() == View.GONE);
        assertEquals("[]", get(unread));
        assertEquals(View.GONE, badge.getVisibility());
    }

    /**
     * Rethrows any failure from TestSteps.server as an AssertionError so callers such as the until
     * conditions need not handle a checked exception.
     */
    private static String get(String path) {
        try {
            return TestSteps.server(path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Alice's clock tab: her staff notifications once their rows show. */
    private static ReportsFragment staffList(MainActivity main, int rows) throws InterruptedException {
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        // Waits until the clock tab's fragment is a ReportsFragment whose adapter holds exactly
        // the expected number of rows.
        TestSteps.until(() -> main.getSupportFragmentManager().findFragmentById(R.id.activity_container) instanceof ReportsFragment
                && ((ReportsFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container)).adapter.getItemCount() == rows);
        return (ReportsFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
    }

    @Test
    public void staffSeeTheirNotificationsAndRefreshThem() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        // The staff account has two seeded notifications.
        ReportsFragment shown = staffList(main, 2);
        View list = shown.requireView();
        // Waits for the text to appear in the view TestSteps.layout returns for the activity,
        // before checking the fragment's own view.
        TestSteps.await(() -> TestSteps.find(TestSteps.layout(main), "The opening checklist is due"));
        assertTrue(TestSteps.find(list, "The opening checklist is due"));
        assertTrue(TestSteps.find(list, "Your roster for next week is published"));
        // One is removed on the server; pulling the list down loads it again without it.
        TestSteps.post("notifications/delete", "{\"CentreId\":\"c1\",\"notification\":{\"Id\":\"n32\",\"UserId\":\"s1\",\"Token\":\"" + TestSteps.token() + "\"}}");
        SwipeRefreshLayout pull = list.findViewById(R.id.notifications_refresh_layout);
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener; reflection
        // reads it so onRefresh can be called directly instead of performing a drag.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The reload is done when only one item is left.
        TestSteps.until(() -> shown.adapter.getItemCount() == 1);
        TestSteps.layout(main);
        // The roster message is the one that disappears, and the checklist message remains.
        assertFalse(TestSteps.find(list, "Your roster for next week is published"));
        assertTrue(TestSteps.find(list, "The opening checklist is due"));
    }

    @Test
    public void anExpiredSessionShowsTheRefusalOnTheStaffNotifications() throws Exception {
        MainActivity main = MainShellTest.home("alice@wattlegrove.example", "staff-pass-1");
        // The stored session token is replaced after sign-in, so the clock tab's request goes out
        // with a token the server refuses.
        AppPreferences.putString("pref_user_tkn", "expired");
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        TestSteps.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only that some toast appeared is checked, not its wording.
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        // The refused load leaves the staff list empty.
        assertEquals(0, ((ReportsFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_container)).adapter.getItemCount());
    }
}
