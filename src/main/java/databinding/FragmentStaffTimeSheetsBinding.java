/*
 * Binds a layout holding a RecyclerView, a SwipeRefreshLayout and a loading view under a
 * RelativeLayout root. inflate builds the layout and passes it to bind, which looks up each
 * required child and either returns a binding or throws naming the missing one.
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
 * Binding of the fragment_staff_time_sheets layout.
 */
public final class FragmentStaffTimeSheetsBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RecyclerView staffTimesheetsRV;
    public final SwipeRefreshLayout refreshIT;
    public final View loadingView;

    public FragmentStaffTimeSheetsBinding(RelativeLayout rootView, RecyclerView staffTimesheetsRV,
            SwipeRefreshLayout refreshIT, View loadingView) {
        this.rootView = rootView;
        this.staffTimesheetsRV = staffTimesheetsRV;
        this.refreshIT = refreshIT;
        this.loadingView = loadingView;
    }

    @Override
    public final View getView() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout parameters and the caller must add
     * getView() to a parent itself.
     */
    public static FragmentStaffTimeSheetsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.fragment_staff_time_sheets, parent, false));
    }

    /**
     * id holds the view being looked up, so the exception names the first required view that is
     * missing.
     */
    public static FragmentStaffTimeSheetsBinding bind(View view) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw below with id still
        // set; for example, if refresh_it is absent, id was just set to R.id.refresh_it, so the
        // message names that view and loading_view is never looked up.
        missing: {
            id = R.id.staff_timesheets_rv;
            RecyclerView staffTimesheetsRV = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (staffTimesheetsRV == null) break missing;
            id = R.id.refresh_it;
            SwipeRefreshLayout refreshIT = (SwipeRefreshLayout) ViewFinder.findChildViewById(id, view);
            if (refreshIT == null) break missing;
            id = R.id.loading_view;
            View loadingView = ViewFinder.findChildViewById(id, view);
            if (loadingView == null) break missing;
            // The root is cast to RelativeLayout, so binding a view whose root is another type
            // throws ClassCastException rather than the missing-view exception.
            return new FragmentStaffTimeSheetsBinding((RelativeLayout) view, staffTimesheetsRV, refreshIT,
                    loadingView);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
