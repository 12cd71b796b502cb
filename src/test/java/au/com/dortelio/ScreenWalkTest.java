/*
 * Walks a staff member from the splash screen through sign-in to the home screen, each bottom tab
 * and the centre menu dialog, and moves on only by touches dispatched to the window. After each
 * step, usable lays the window out and collects faults from check, which walks the view tree and
 * narrows the visible area inside each scrolling container. For each control, hit finds the view
 * that a touch at the control's middle would reach, and within tells whether that view is the
 * control or lies inside it. touch draws frames before and after the finger, because a drawer's
 * slide only moves on while it is drawn.
 */
package au.com.dortelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.binding.LoginBinding;
import app.login.LoginFragment;
import au.com.dortelio.ui.AuthActivity;
import au.com.dortelio.ui.main.MainActivity;
import au.com.dortelio.ui.splash.SplashActivity;

/**
 * The screens within a few touches of the start, on a phone of 360 by 740 dp, drawn with native
 * graphics: every control that a screen shows has a size, lies on the screen and is what a touch
 * on its middle reaches; the walk itself goes on by touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Test
    public void staffWalkFromTheStart() throws Exception {
        TestServer.app();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A second of main-looper time lets the splash screen's start of its next screen run, so
        // the intent can be read from its shadow.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        usable(auth.getWindow().getDecorView());
        // The sign-in form is the binding of the auth screen's first fragment.
        LoginBinding form = ((LoginFragment) auth.getSupportFragmentManager().getFragments().get(0)).requireBinding();
        form.loginEdtEmail.getInputView().setText("alice@wattlegrove.example");
        form.loginEdtPassword.getInputView().setText("staff-pass-1");
        touch(form.loginBtnSubmit);
        // Sign-in answers later than the touch, so up to 50 idle rounds poll for the screen the
        // auth activity starts; if none is started, next stays null.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            TestSteps.idle();
            next = shadowOf(auth).getNextStartedActivity();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSteps.await(() -> main.hasBackHandled);
        View screen = main.getWindow().getDecorView();
        usable(screen);
        // The side menu opens with the home; a touch beside it closes it.
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.navigation_view).getParent();
        if (drawer.isDrawerVisible(Gravity.START)) touch(screen, screen.getWidth() - 10, screen.getHeight() / 2);
        TestSteps.await(() -> !drawer.isDrawerVisible(Gravity.START));
        usable(screen);
        // Home comes last, after the other tabs have replaced it, so each touch is expected to
        // change the fragment in activity_container.
        for (int tab : new int[] {R.id.main_bottom_btn_calendar, R.id.main_bottom_btn_clock, R.id.main_bottom_btn_setting, R.id.main_bottom_btn_home}) {
            // The fragment shown before the touch, kept so that assertNotSame can prove the tab
            // swapped it.
            Object shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_container);
            touch(main.findViewById(tab));
            TestSteps.idle();
            assertNotSame(name(main.findViewById(tab)), shown, main.getSupportFragmentManager().findFragmentById(R.id.activity_container));
            usable(screen);
        }
        touch(main.findViewById(R.id.main_bottom_btn_center));
        TestSteps.idle();
        // The centre button opens a dialog fragment tagged HomeMenuDialog; its own window's decor
        // view is checked, since the dialog is not part of the activity's view tree.
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("HomeMenuDialog")).requireDialog().getWindow().getDecorView();
        usable(dialog);
    }

    /** Lays the window out as the phone does and checks each shown control. */
    static void usable(View root) {
        // Pending layout and posted work run first, so the sizes and positions read below are the
        // settled ones.
        ShadowLooper.idleMainLooper();
        List<String> faults = new ArrayList<>();
        check(root, root, screenOf(root), faults);
        // The message joins every fault, one per line, so a failure names each broken control and
        // not only the first.
        assertEquals(String.join("\n", faults), 0, faults.size());
    }

    /**
     * room is the part of the window, in window coordinates, that can still be seen at this depth;
     * it starts as the whole window and shrinks inside scrolling containers.
     */
    private static void check(View root, View view, Rect room, List<String> faults) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // A control is any view with a click listener, and any EditText.
        if (view.hasOnClickListeners() || view instanceof EditText) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A touch is aimed at the middle of place; a control whose middle is reached by some
            // other view is reported as covered by that view.
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            String name = name(view) + " at " + place.toShortString();
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!room.contains(place.centerX(), place.centerY())) {
                // A middle outside room is a fault only while room is still the whole window;
                // inside a scrolling container the control may simply be scrolled away. A
                // container that exactly fills the window leaves room equal to it, so its children
                // are still reported.
                if (room.equals(screenOf(root))) faults.add(name + " is off the screen");
            } else if (!within(view, hit(root, place.centerX(), place.centerY()))) faults.add(name + " is covered by " + name(hit(root, place.centerX(), place.centerY())));
        }
        if (!(view instanceof ViewGroup)) return;
        Rect inner = room;
        if (scrolls(view)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A new Rect, so that intersect below changes only inner and never the room the caller
            // passed in; intersect returns false for a container that lies wholly outside room,
            // and its subtree is then skipped.
            inner = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            if (!inner.intersect(room)) return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            // With a drawer open, drawer(child) and opened are both true for the drawer, so only
            // drawers are walked; the content pane, false against true, is skipped. With every
            // drawer closed, only the content is walked.
            View child = ((ViewGroup) view).getChildAt(i);
            // An open drawer takes the touches; a closed one waits beside the screen.
            if (view instanceof DrawerLayout && drawer(child) != opened((DrawerLayout) view)) continue;
            check(root, child, inner, faults);
        }
    }

    private static boolean drawer(View child) {
        // The content pane keeps NO_GRAVITY; any child given a layout gravity counts as a drawer.
        return ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity != Gravity.NO_GRAVITY;
    }

    private static boolean opened(DrawerLayout layout) {
        // Any drawer that is even partly visible counts, so a half-slid drawer makes the layout
        // open.
        for (int i = 0; i < layout.getChildCount(); i++) if (drawer(layout.getChildAt(i)) && layout.isDrawerVisible(layout.getChildAt(i))) return true;
        return false;
    }

    private static Rect screenOf(View root) {
        // The whole window in its own coordinates; check compares room with this to know it is not
        // inside a scrolling container.
        return new Rect(0, 0, root.getWidth(), root.getHeight());
    }

    private static boolean scrolls(View view) {
        // Containers whose children can lie outside their bounds by scrolling or paging, so pages
        // beside the shown one are not reported as off the screen.
        return view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof AbsListView || view instanceof HorizontalScrollView || view instanceof ViewPager;
    }

    /** The view that a touch at x, y (on the screen) goes to, as a ViewGroup hands it on: topmost child first. */
    private static View hit(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The test is half-open: a view at x 0 with width 100 takes x 0 to 99, and x 100 goes to
        // its neighbour.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // List.sort is stable, so walking from the end tries the highest z first and, among
            // equal z, the later child, which is drawn on top.
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View in = hit(children.get(i), x, y);
                if (in != null) return in;
            }
        }
        // When no child takes the touch, the view keeps it only if it is clickable or
        // long-clickable; null lets the parent's loop go on to the next child below.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View control, View hit) {
        // Climbs from the hit view through its parents; true when the control is the hit view or
        // one of its ancestors, and false for a null hit.
        for (View v = hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == control) return true;
        return false;
    }

    private static String name(View view) {
        if (view == null) return "nothing";
        try {
            // A view with no id, or an id that is not a resource, makes this throw, and the class
            // name is used instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** A finger down and up on the middle of view, given to its window as a touch on the screen. */
    static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    static void touch(View root, float x, float y) {
        // Frames first, so layout and any running animation have settled before the finger lands.
        frames(root);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event has the same point and comes 50 ms after the down, so the pair reads as a
        // tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Frames again, so the work the tap posts and any animation it starts have run before the
        // caller looks.
        frames(root);
    }

    /** The window's next frames, drawn as the phone draws them (a drawer slides only while it is drawn). */
    private static void frames(View root) {
        // The root must already be laid out: createBitmap refuses a zero width or height.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Forty frames of 16 ms each give about 640 ms of looper time, near sixty frames a second.
        for (int i = 0; i < 40; i++) {
            root.draw(new Canvas(frame));
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }
}
