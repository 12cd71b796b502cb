/*
 * Wraps one row of the daily report. bind casts the given root to LinearLayout and looks up its
 * clickable text view by id through ViewFinder.require. The root must be a LinearLayout or the
 * cast throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.R;
import au.com.dortelio.ui.view.CustomClickTextView;

import views.ViewFinder;

/**
 * Binding of item_daily, one text of the daily report.
 */
public final class ItemDailyBinding {
    public final LinearLayout rootView;
    public final CustomClickTextView itemDailyTv;

    public ItemDailyBinding(LinearLayout rootView, CustomClickTextView itemDailyTv) {
        this.rootView = rootView;
        this.itemDailyTv = itemDailyTv;
    }

    public static ItemDailyBinding bind(View rootView) {
        return new ItemDailyBinding((LinearLayout) rootView,
                (CustomClickTextView) ViewFinder.require(R.id.item_daily_tv, rootView));
    }
}
