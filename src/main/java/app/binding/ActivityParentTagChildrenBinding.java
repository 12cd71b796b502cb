/*
 * Holds the RelativeLayout root of activity_parent_tag_children with its list and its search view,
 * all passed in; getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

/**
 * Binding of activity_parent_tag_children.
 */
public final class ActivityParentTagChildrenBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final SearchView searchView;

    /**
     * Each view is tied to its field only by argument order, and since recyclerView and searchView
     * differ in type, a call that swaps them fails to compile.
     */
    public ActivityParentTagChildrenBinding(RelativeLayout rootView, RecyclerView recyclerView,
            SearchView searchView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
