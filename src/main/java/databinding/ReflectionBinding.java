/*
 * Holds the root View and two RecyclerViews, one for tag sections and one for tagged members;
 * getView returns the root.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of the reflection screen: the tag sections and the tagged members.
 */
public final class ReflectionBinding implements ViewProvider {
    public final View rootView;
    public final RecyclerView tagsList;
    public final RecyclerView membersList;

    /**
     * The root is typed as plain View, so any layout type can be passed.
     */
    public ReflectionBinding(View rootView, RecyclerView tagsList, RecyclerView membersList) {
        this.rootView = rootView;
        this.tagsList = tagsList;
        this.membersList = membersList;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
