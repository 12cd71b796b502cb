/*
 * Binds a layout holding a RecyclerView, a SwipeRefreshLayout and a progress view under a
 * RelativeLayout root. inflate creates the layout and hands it to bind, which either returns a
 * full binding or throws naming the first child it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;
import views.ViewFinder;

import au.com.dortelio.R;

/**
 * Binding of the my_weekly_time_sheets layout.
 */
public final class MyWeeklyTimeSheetsBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final View progress;

    public MyWeeklyTimeSheetsBinding(RelativeLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, View progress) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.progress = progress;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    /**
     * Passing false for attachToRoot means the inflated view is not added to parent; the caller
     * attaches getView() itself.
     */
    public static MyWeeklyTimeSheetsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.my_weekly_time_sheets, parent, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static MyWeeklyTimeSheetsBinding bind(View view) {
        int id;
        // Each lookup sets id first, so a break out of the block leaves id on the view that
        // failed; if recycler_view is missing, the exception names recycler_view and the other two
        // are never looked up.
        missing: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView == null) break missing;
            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, view);
            if (refreshLayout == null) break missing;
            id = R.id.progress;
            View progress = ViewFinder.findChildViewById(id, view);
            if (progress == null) break missing;
            // The cast assumes the root is a RelativeLayout; any other root type fails here with
            // ClassCastException.
            return new MyWeeklyTimeSheetsBinding((RelativeLayout) view, recyclerView, refreshLayout,
                    progress);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
