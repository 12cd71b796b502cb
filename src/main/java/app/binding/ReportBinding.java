/*
 * Holds a report screen's root, its list and the nested spinner-row binding. layoutSpinners and
 * reportListLayout are one MultiLayoutBinding stored under two names, so either name reaches the
 * same spinners.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;

/**
 * Binding of activity_sunscreen_detail.
 */
public final class ReportBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final MultiLayoutBinding layoutSpinners, reportListLayout;

    public ReportBinding(LinearLayout rootView, RecyclerView recyclerView, MultiLayoutBinding layoutSpinners) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.layoutSpinners = this.reportListLayout = layoutSpinners;
    }

    @Override
    public View getView() {
        return rootView;
    }
}
