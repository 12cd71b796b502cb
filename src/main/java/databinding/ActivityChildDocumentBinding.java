/*
 * Holds the views of a list screen: a list inside a pull-to-refresh layout, and a text view for
 * the empty case. getView returns the root layout to show.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding of the activity_child_document layout.
 */
public final class ActivityChildDocumentBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final CustomTextView tvEmpty;

    /**
     * No view is checked here, so a null passed in stays null in its field.
     */
    public ActivityChildDocumentBinding(LinearLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, CustomTextView tvEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
