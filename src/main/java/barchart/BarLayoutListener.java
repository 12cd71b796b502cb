/*
 * Waits for the first layout pass of a LinearLayout, then reports its height to the bar callback
 * when vertical is set, or its width otherwise.
 */
package barchart;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class BarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View view;

    public final boolean vertical;

    public final BarMeasureCallback callback;

    public BarLayoutListener(
        LinearLayout view, BarChartAction callback, boolean vertical
    ) {
        this.view = view;
        this.vertical = vertical;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregistering first makes this run once, so later layout passes add no more bars.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int barSize = this.vertical ? view.getHeight() : view.getWidth();
        ((BarChartAction) callback).onMeasured(barSize);
    }
}
