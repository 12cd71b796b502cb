package au.com.dortelio;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.main.MainActivity;

/** The ways a user reaches a screen: the staff task list, the side menu, a screen's own buttons, and back. */
final class UserPaths {
    static final String STAFF = "alice@wattlegrove.example";
    static final String PARENT = "ben@family.example";

    /** The screen that the task list's row of title opens for the seed's staff member. */
    static Activity fromTaskList(int title) throws Exception {
        MainActivity main = MainShellTest.home(STAFF, "staff-pass-1");
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.activity_container).requireView().findViewById(R.id.report_listing_recycler_view);
        TestSteps.rows(list);
        assertTrue(MainShellTest.clickRow(list, main.getString(title)));
        return next(main);
    }

    /** The screen that the side menu's entry opens, in the section of that header, for the seed's parent. */
    static Activity fromParentMenu(int section, int entry) throws Exception {
        MainActivity main = MainShellTest.home(PARENT, "parent-pass-1");
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.main_fm_menu).requireView();
        assertTrue(MainShellTest.clickRow(menu.findViewById(R.id.menu_recycler_view), main.getString(section)));
        assertTrue(MainShellTest.clickRow(menu.findViewById(R.id.menu_recycler_view), main.getString(entry)));
        return next(main);
    }

    /** The screen that from started last, opened as the app opens it. */
    static Activity next(Activity from) throws InterruptedException {
        return nextScreen(from).get();
    }

    /** The screen that from started last, with its life cycle to drive. */
    static ActivityController<? extends Activity> nextScreen(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestSteps.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull("no screen was opened", started[0]);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(screenClass(started[0]), started[0]).setup();
        TestSteps.idle();
        return screen;
    }

    /** The toolbar's right button of screen pressed. */
    static void right(Activity screen) throws InterruptedException {
        // The screen's own toolbar (a list fragment inside it may hold one too).
        View button = screen instanceof BaseActivity ? ((BaseActivity<?>) screen).getToolbarBinding().toolbarBtnRight : screen.findViewById(R.id.toolbar_btn_right);
        button.performClick();
        TestSteps.idle();
    }

    /** Once screen has closed, its result goes back to the screen that opened it. */
    static void back(Activity opener, Activity screen) throws InterruptedException {
        TestSteps.until(screen::isFinishing);
        assertTrue("the screen stays open", screen.isFinishing());
        shadowOf(opener).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        TestSteps.idle();
    }

    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
