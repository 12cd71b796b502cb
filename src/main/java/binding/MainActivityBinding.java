/*
 * Groups the main screen's views for an owner that builds them elsewhere. The constructor only
 * stores what it is given, and getView returns rootView, the DrawerLayout at the top of the
 * layout. This class has no inflate or bind, so whatever creates the binding must look up each
 * view itself.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.binding.ItemAttendanceModeBinding;
import app.view.ViewProvider;

/**
 * Binding of the activity_main layout. The drawer is the root, so it is kept twice, and the bottom
 * bar is bound on its own.
 */
public final class MainActivityBinding implements ViewProvider {
    public final DrawerLayout rootView;
    public final FrameLayout activityContainer;
    public final DrawerLayout drawerLayout;
    public final View mainBtnCenter;
    public final View mainFmMenu;
    /**
     * The bottom bar is a nested binding rather than a View, so its own views are reached through
     * it.
     */
    public final ItemAttendanceModeBinding bottomBar;
    public final LinearLayout mainLlCenter;
    public final RelativeLayout mainRlPopup;

    public MainActivityBinding(DrawerLayout rootView, FrameLayout activityContainer, DrawerLayout drawerLayout,
            View mainBtnCenter, View mainFmMenu, ItemAttendanceModeBinding bottomBar, LinearLayout mainLlCenter,
            RelativeLayout mainRlPopup) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.drawerLayout = drawerLayout;
        this.mainBtnCenter = mainBtnCenter;
        this.mainFmMenu = mainFmMenu;
        this.bottomBar = bottomBar;
        this.mainLlCenter = mainLlCenter;
        this.mainRlPopup = mainRlPopup;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
