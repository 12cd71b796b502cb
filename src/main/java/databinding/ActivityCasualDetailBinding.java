/*
 * Holds the root layout and the swipe list of one screen, and getView returns the root as the view
 * to display.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.swipelistview.SwipeListView;

/**
 * Binding of the activity_casual_detail layout.
 */
public final class ActivityCasualDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final SwipeListView listView;

    /**
     * Takes the views as they were found, and nothing here checks them for null.
     */
    public ActivityCasualDetailBinding(LinearLayout rootView, SwipeListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
