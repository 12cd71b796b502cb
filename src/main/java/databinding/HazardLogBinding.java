/*
 * Holds the views of a hazard log screen: a RecyclerView, a SwipeRefreshLayout and a log-out text
 * button, under the root LinearLayout that getView returns.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomClickTextView;

/**
 * Binding of the activity_hazard_log layout.
 */
public final class HazardLogBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CustomClickTextView logOutButton;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The four references are final and stored as given, with no null check, so a null argument
     * stays null in its field.
     */
    public HazardLogBinding(LinearLayout rootView, CustomClickTextView logOutButton,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.logOutButton = logOutButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
