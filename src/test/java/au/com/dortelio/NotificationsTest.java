package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.api.ObjectRequest;
import app.garderix.GardeRixResult;
import app.sync.ApiClientHolder;
import app.sync.FetchNotificationsLambdaKt;
import app.ui.notifications.NotificationsFragment;
import au.com.dortelio.entity.UserEntity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.postdetails.PostDetailActivity;
import kotlinx.coroutines.flow.FlowKt;

/** Notifications (J115 the list on the clock tab: open, delete; J116 the staff notifications' loader). */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static View list(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.main_bottom_btn_clock).performClick();
        View[] root = new View[1];
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Object shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
            ViewGroup rows = shown instanceof NotificationsFragment ? ((NotificationsFragment) shown).requireView().findViewById(R.id.notifications_recycler_view) : null;
            if (rows != null && rows.getChildCount() > 0) return ((NotificationsFragment) shown).requireView();
        }
        throw new AssertionError("no notifications shown");
    }

    /** The row of the list that shows the given message. */
    private static View row(View list, String message) {
        ViewGroup rows = list.findViewById(R.id.notifications_recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.item_notification_tv_msg);
            if (message.contentEquals(text.getText())) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + message);
    }

    @Test
    public void parentOpensTheNotifiedPost() throws Exception {
        MainActivity main = MainShellTest.home("priya@family.example", "parent-pass-2");
        row(list(main), "A post for your family").findViewById(R.id.item_notification_cv).performClick();
        Intent next = null;
        for (int i = 0; i < 20 && next == null; i++) next = shadowOf(main).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("intent_post_media"));
    }

    @Test
    public void parentDeletesANotification() throws Exception {
        MainActivity main = MainShellTest.home("priya@family.example", "parent-pass-2");
        View list = list(main);
        ViewGroup rows = list.findViewById(R.id.notifications_recycler_view);
        int before = rows.getChildCount();
        row(list, "The sun protection policy was updated").findViewById(R.id.item_notification_btn_delete).performClick();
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
    public void staffNotificationsAreTheirOwn() throws Exception {
        UserEntity staff = TestServer.signIn("alice@wattlegrove.example", "staff-pass-1");
        ApiClientHolder holder = TestServer.app().apiClientHolder();
        List<Object> out = TestServer.collect(FlowKt.flow((collector, continuation) -> FetchNotificationsLambdaKt.fetchNotifications(
                collector, holder, "c1", staff.getId(), staff.getToken(), 20, 0, false, continuation)));
        GardeRixResult result = (GardeRixResult) ((ObjectRequest) out.get(1)).payload;
        assertEquals(1, result.notifications.size());
        assertFalse(result.loadMore);
    }
}
