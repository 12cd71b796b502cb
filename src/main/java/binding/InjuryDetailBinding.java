package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.view.ViewProvider;

/**
 * Binding shared by the screens whose fragment container sits in a RelativeLayout root. viewType
 * records which layout filled it: 0 activity_injury_detail, 1 activity_report.
 */
public final class InjuryDetailBinding implements ViewProvider {
    public final RelativeLayout rootView;
    public final FrameLayout activityContainer;

    // Layout this binding was created for.
    public final int viewType;

    public InjuryDetailBinding(RelativeLayout rootView, FrameLayout activityContainer, int viewType) {
        this.rootView = rootView;
        this.activityContainer = activityContainer;
        this.viewType = viewType;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
