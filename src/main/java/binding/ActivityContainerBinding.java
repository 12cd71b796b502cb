package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.view.ViewProvider;

/**
 * Binding shared by the screens that host their content in one fragment container below the
 * toolbar. viewType records which layout filled it: 0 activity_checklist, 1 activity_child_details.
 */
public final class ActivityContainerBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final FrameLayout container;

    // Layout this binding was created for.
    public final int viewType;

    public ActivityContainerBinding(LinearLayout rootView, FrameLayout container, int viewType) {
        this.rootView = rootView;
        this.container = container;
        this.viewType = viewType;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
