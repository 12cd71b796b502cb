/*
 * Holds the root LinearLayout and the RecyclerView of a website list; getRecyclerView and the
 * websiteRecyclerView field give the same list, and getView gives the root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of the activity_helpful_website layout.
 */
public final class HelpfulWebsiteBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView websiteRecyclerView;

    /**
     * Nothing is checked here; both views are stored as passed.
     */
    public HelpfulWebsiteBinding(LinearLayout rootView, RecyclerView websiteRecyclerView) {
        this.rootView = rootView;
        this.websiteRecyclerView = websiteRecyclerView;
    }

    /** The website list, under the name the observer uses. */
    public final RecyclerView getRecyclerView() {
        return websiteRecyclerView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
