/*
 * Holds the not-tagged screen's root, an empty-state text and a list, with the list stored under
 * two names.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import au.com.dortelio.ui.view.CustomTextView;

import app.view.ViewProvider;

/**
 * Binding of activity_not_tagged.
 */
public final class NotTaggedBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final CustomTextView emptyView;
    public final RecyclerView notTaggedRecyclerView, recyclerView;

    public NotTaggedBinding(RelativeLayout rootView, CustomTextView emptyView, RecyclerView notTaggedRecyclerView) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        // notTaggedRecyclerView and recyclerView get the same reference, so an adapter set through
        // one name is seen through the other.
        this.notTaggedRecyclerView = this.recyclerView = notTaggedRecyclerView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
