/*
 * Holds the root layout and the single list of one screen, and getView returns the root as the
 * view to show.
 */
package databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of the activity_tag_staff layout.
 */
public final class ActivityTagStaffBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final RecyclerView staffTagRV;

    /**
     * Views are stored as passed, without null checks.
     */
    public ActivityTagStaffBinding(RelativeLayout rootView, RecyclerView staffTagRV) {
        this.rootView = rootView;
        this.staffTagRV = staffTagRV;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
