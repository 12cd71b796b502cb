/*
 * Holds a list screen's views: a refreshable RecyclerView and a text shown when there is nothing
 * to list, under a linear root that getView returns. The caller finds the views and passes them to
 * the public constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_developmental_summary.
 */
public final class BranoTorBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    /**
     * This wraps the list for pull-to-refresh.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTextView emptyView;

    /**
     * The three views are stored as passed, with no checks on them.
     */
    public BranoTorBinding(LinearLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            CustomTextView emptyView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    /** The empty message, under the name the observer uses. */
    public final CustomTextView getTvEmpty() {
        return emptyView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
