/*
 * Pairs a LinearLayout root with a RecyclerView and a SearchView from the app's own searchview
 * package rather than the platform one; all are stored as passed.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.searchview.SearchView;

public final class SearchRecyclerBinding implements ViewProvider {
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    public final SearchView searchView;

    /**
     * The linearLayout parameter becomes rootLayout, which getView returns unchanged.
     */
    public SearchRecyclerBinding(LinearLayout linearLayout, RecyclerView recyclerView, SearchView searchView) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
