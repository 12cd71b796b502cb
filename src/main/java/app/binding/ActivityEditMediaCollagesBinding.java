/*
 * Holds the root of activity_edit_media_collages and its one RecyclerView, both passed in; getView
 * returns the root for ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of activity_edit_media_collages.
 */
public final class ActivityEditMediaCollagesBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView editMediaCollagesRev;

    /**
     * Neither argument is checked, so a null passed here reaches the callers of these fields and
     * of getView unchanged.
     */
    public ActivityEditMediaCollagesBinding(LinearLayout rootView, RecyclerView editMediaCollagesRev) {
        this.rootView = rootView;
        this.editMediaCollagesRev = editMediaCollagesRev;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
