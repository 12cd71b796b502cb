/*
 * Holds a staff-profile screen's LinearLayout root and its one list. The caller passes both to the
 * constructor, and getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of activity_staff_profile.
 */
public final class StaffProfileBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView staffProfileRecyclerView, recyclerView;

    public StaffProfileBinding(LinearLayout rootView, RecyclerView staffProfileRecyclerView) {
        this.rootView = rootView;
        // recyclerView is an alias of staffProfileRecyclerView. One argument fills both, so they
        // always refer to the same list.
        this.staffProfileRecyclerView = this.recyclerView = staffProfileRecyclerView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
