/*
 * Holds a linear root and one RecyclerView, and getView returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of activity_staff_check_in.
 */
public final class AltaVioBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView, altaVioRecyclerView;

    public AltaVioBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        // Both names point to the same list, so callers can use either one.
        this.recyclerView = this.altaVioRecyclerView = recyclerView;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
