/*
 * A list screen's root LinearLayout, its RecyclerView and a SwipeRefreshLayout, stored as given by
 * the constructor; getView returns the root for ViewProvider users.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Binding of the activity_staff_meeting layout.
 */
public final class StaffMeetingBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public StaffMeetingBinding(LinearLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The same root view is returned on each call, typed as View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
