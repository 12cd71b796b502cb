/*
 * Holds the views of a screen built on a drawer layout: a frame for the main content and a frame
 * for the menu. getView returns the root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.view.ViewProvider;

/**
 * Binding of the activity_report_listing layout.
 */
public final class ActivityReportListingBinding implements ViewProvider {
    public final DrawerLayout rootView;
    public final FrameLayout activityContainer;
    public final DrawerLayout drawerLayout;
    public final FrameLayout menuContainer;

    /**
     * The two drawer parameters are kept as separate fields, and getView returns the root, not
     * drawerLayout.
     */
    public ActivityReportListingBinding(DrawerLayout rootView, FrameLayout activityContainer,
            DrawerLayout drawerLayout, FrameLayout menuContainer) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.drawerLayout = drawerLayout;
        this.menuContainer = menuContainer;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
