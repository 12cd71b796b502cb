/*
 * Has the same shape as RefreshRecyclerBinding but with a LinearLayout root. A RecyclerView and a
 * SwipeRefreshLayout are stored as passed, and getView returns the root with no cast.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class SwipeRecyclerBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public SwipeRecyclerBinding(LinearLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
