/*
 * A root ConstraintLayout with a RecyclerView and a SwipeRefreshLayout, stored as given by the
 * constructor and handed out through ViewProvider's getView.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

/**
 * Binding of the activity_staff_news layout.
 */
public final class StaffNewsBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    public StaffNewsBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The same root is returned on every call, typed only as View.
     */
    @Override
    public final View getView() {
        return rootView;
    }
}
