package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

/**
 * Binding of activity_hazard_log_details, one entry of the hazard and maintenance log.
 */
public final class HazardLogDetailsBinding implements ViewProvider {
    public final LinearLayout rootView;

    public HazardLogDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static HazardLogDetailsBinding bind(View rootView) {
        return new HazardLogDetailsBinding((LinearLayout) rootView);
    }

    @Override
    public View getView() {
        return rootView;
    }
}
