/*
 * Holds the home fragment's views: the filter bar, the list, the pull-to-refresh layout, the
 * search view, a ViewStub for the loading placeholder and the filter text. The constructor looks
 * nothing up, so the caller passes each view. Three of the fields are stored again under extra
 * names, so callers can reach the same object under either name.
 */
package app.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CustomTextView;
import au.com.dortelio.ui.view.searchview.SearchView;

import app.view.ViewProvider;

/**
 * Binding of fragment_home.
 */
public final class HomeBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RelativeLayout fragmentHomeLlFilter, filterAnchor, anchorView;
    public final RecyclerView fragmentHomeRecyclerView;
    public final SwipeRefreshLayout fragmentHomeRefreshLayout, swipeRefresh;
    public final SearchView fragmentHomeSearchView;
    public final ViewStub fragmentHomeShimmerLayout, loadingView;
    public final CustomTextView fragmentHomeTvFilter;

    public HomeBinding(RelativeLayout rootView, RelativeLayout fragmentHomeLlFilter,
            RecyclerView fragmentHomeRecyclerView, SwipeRefreshLayout fragmentHomeRefreshLayout,
            SearchView fragmentHomeSearchView, ViewStub fragmentHomeShimmerLayout,
            CustomTextView fragmentHomeTvFilter) {
        this.rootView = rootView;
        // All three names refer to the one filter RelativeLayout, so filterAnchor and anchorView
        // are not separate views.
        this.fragmentHomeLlFilter = this.filterAnchor = this.anchorView = fragmentHomeLlFilter;
        this.fragmentHomeRecyclerView = fragmentHomeRecyclerView;
        this.fragmentHomeRefreshLayout = this.swipeRefresh = fragmentHomeRefreshLayout;
        this.fragmentHomeSearchView = fragmentHomeSearchView;
        // Both names hold the ViewStub itself. Because the fields are final, they keep pointing at
        // the stub after it is inflated, not at the view it inflates into.
        this.fragmentHomeShimmerLayout = this.loadingView = fragmentHomeShimmerLayout;
        this.fragmentHomeTvFilter = fragmentHomeTvFilter;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
