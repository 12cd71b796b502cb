/*
 * Wraps an already inflated daily-info view and pulls out the select-all box. The spinner row goes
 * to MultiLayoutBinding.bindReportList, so the filter comes back as a nested binding of its own.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import au.com.dortelio.R;

import app.view.ViewProvider;

import views.ViewFinder;

/**
 * Binding of fragment_daily_info: the filter row and the select-all box of the daily report.
 */
public final class DailyInfoBinding implements ViewProvider {
    public final LinearLayout rootView;
    public final CheckBox cbSelectAll;
    public final MultiLayoutBinding layoutFilter;

    public DailyInfoBinding(LinearLayout rootView, CheckBox cbSelectAll, MultiLayoutBinding layoutFilter) {
        this.rootView = rootView;
        this.cbSelectAll = cbSelectAll;
        this.layoutFilter = layoutFilter;
    }

    /**
     * bind does not inflate anything; the view passed in must already be the inflated layout with
     * a LinearLayout root, or the cast throws ClassCastException.
     */
    public static DailyInfoBinding bind(View rootView) {
        return new DailyInfoBinding((LinearLayout) rootView,
                (CheckBox) ViewFinder.require(R.id.daily_info_cb_select_all, rootView),
                MultiLayoutBinding.bindReportList(ViewFinder.require(R.id.layout_spinners, rootView)));
    }

    @Override
    public View getView() {
        return rootView;
    }
}
