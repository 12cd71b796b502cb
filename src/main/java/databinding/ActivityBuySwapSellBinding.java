/*
 * Holds the views of one list screen: a filter row with its label, and a list inside a
 * pull-to-refresh layout. getView returns the root as the view to show.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_buy_swap_sell layout.
 */
public final class ActivityBuySwapSellBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RelativeLayout llFilter;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final CustomTextView tvFilter;

    /**
     * Stores each view as given. Nothing here checks for null, so a null argument stays null in
     * its field.
     */
    public ActivityBuySwapSellBinding(RelativeLayout rootView, RelativeLayout llFilter,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, CustomTextView tvFilter) {
        this.rootView = rootView;
        this.llFilter = llFilter;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvFilter = tvFilter;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    /** The refresh layout, under the name the observer uses. */
    public final SwipeRefreshLayout getSwipeContainer() {
        // Returns the same object as the swipeRefresh field, so both names control one refresh
        // layout.
        return swipeRefresh;
    }
}
