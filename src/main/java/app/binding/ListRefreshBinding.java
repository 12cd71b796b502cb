/*
 * Groups a root LinearLayout, a RecyclerView and a SwipeRefreshLayout built elsewhere, and exposes
 * the root through getView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

public final class ListRefreshBinding implements ViewProvider {

    public final LinearLayout root;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    /**
     * The list comes before the refresh layout here, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public ListRefreshBinding(LinearLayout root, RecyclerView recyclerView,
                              SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return root;
    }
}
