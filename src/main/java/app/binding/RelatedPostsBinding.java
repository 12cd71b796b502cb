/*
 * Holds the related posts screen's root and its list, both created elsewhere and passed to the
 * constructor; getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of activity_related_posts.
 */
public final class RelatedPostsBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView relatedPostsRecyclerView;

    public RelatedPostsBinding(LinearLayout rootView, RecyclerView relatedPostsRecyclerView) {
        this.rootView = rootView;
        this.relatedPostsRecyclerView = relatedPostsRecyclerView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
