/*
 * Pairs a RelativeLayout root with a RecyclerView and a SwipeRefreshLayout, stored exactly as
 * passed to the constructor; getView returns the root with no cast.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class RefreshRecyclerBinding implements ViewProvider {
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter names differ from the fields: view becomes rootLayout and listRecyclerView
     * becomes recyclerView.
     */
    public RefreshRecyclerBinding(RelativeLayout view, RecyclerView listRecyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = view;
        this.recyclerView = listRecyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
