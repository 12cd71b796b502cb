/*
 * Binds the collage screen's views, a SwipeRefreshLayout and its RecyclerView, under a linear root
 * that getView returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of activity_child_collage: the children's collages in a refreshable list.
 */
public final class ChildCollageBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;

    public ChildCollageBinding(LinearLayout rootView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * The root must be a LinearLayout, and each id must resolve to the type it is cast to, or the
     * cast throws.
     */
    public static ChildCollageBinding bind(View rootView) {
        // The refresh layout comes before the list, matching the constructor's parameter order.
        return new ChildCollageBinding((LinearLayout) rootView,
                (SwipeRefreshLayout) ViewFinder.require(R.id.child_collage_refresh_layout, rootView),
                (RecyclerView) ViewFinder.require(R.id.child_collage_recycler_view, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
