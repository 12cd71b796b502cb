/*
 * Holds the library screen's views: a down button, the list, its refresh layout, the search view,
 * the filter text and the empty-state text. The constructor only stores views the caller has
 * already found. Three of them are stored again under extra names, so either name reaches the same
 * object.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomImageButton;
import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

/**
 * Binding of activity_library.
 */
public final class LibraryActivityBinding implements ViewProvider {
    public final ConstraintLayout rootView;
    public final CustomImageButton libraryListImvDown;
    public final RecyclerView libraryListRecyclerView, contentView;
    public final SwipeRefreshLayout libraryListRefreshLayout, refreshLayout;
    public final SearchView libraryListSearchView;
    public final CustomTextView libraryListTvFilter, titleView;
    public final CustomTextView emptyView;

    public LibraryActivityBinding(ConstraintLayout rootView, CustomImageButton libraryListImvDown,
            RecyclerView libraryListRecyclerView, SwipeRefreshLayout libraryListRefreshLayout,
            SearchView libraryListSearchView, CustomTextView libraryListTvFilter, CustomTextView emptyView) {
        this.rootView = rootView;
        this.libraryListImvDown = libraryListImvDown;
        // contentView and libraryListRecyclerView are one RecyclerView. In the same way,
        // refreshLayout and titleView on the next lines point at the refresh layout and the filter
        // text, so setting text through titleView changes the filter text.
        this.libraryListRecyclerView = this.contentView = libraryListRecyclerView;
        this.libraryListRefreshLayout = this.refreshLayout = libraryListRefreshLayout;
        this.libraryListSearchView = libraryListSearchView;
        this.libraryListTvFilter = this.titleView = libraryListTvFilter;
        // emptyView has no second name and is separate from the filter text, even though both are
        // CustomTextViews.
        this.emptyView = emptyView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
