/*
 * Wraps an inflated layout whose root is a LinearLayout and holds the DragScrollBar inside it.
 * bind casts the root, looks the bar up by id and passes both to the constructor. getView hands
 * the root back to ViewProvider callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.turingtechnologies.materialscrollbar.DragScrollBar;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_temperature_check: the scroll bar over the day list.
 */
public final class ReportListBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * Despite its name, this field holds the DragScrollBar found under
     * temperature_check_scroll_bar.
     */
    public final DragScrollBar horizontalCalendar;

    public ReportListBinding(LinearLayout rootView, DragScrollBar horizontalCalendar) {
        this.rootView = rootView;
        this.horizontalCalendar = horizontalCalendar;
    }

    public static ReportListBinding bind(View rootView) {
        // The root is cast directly, so a root that is not a LinearLayout throws
        // ClassCastException here.
        return new ReportListBinding((LinearLayout) rootView,
                (DragScrollBar) ViewFinder.require(R.id.temperature_check_scroll_bar, rootView));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
