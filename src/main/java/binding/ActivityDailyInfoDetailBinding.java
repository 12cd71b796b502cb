/*
 * Holds the daily-info detail screen's views: a LinearLayout root and the DailyInfoView inside it.
 * The constructor only stores them, and getView returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.dailyinfoviews.DailyInfoView;

/**
 * Binding of the activity_daily_info_detail layout.
 */
public final class ActivityDailyInfoDetailBinding implements ViewProvider {
    public final LinearLayout rootView;
    /**
     * The one content view that callers reach through this binding.
     */
    public final DailyInfoView dailyInfoView;

    public ActivityDailyInfoDetailBinding(LinearLayout rootView, DailyInfoView dailyInfoView) {
        this.rootView = rootView;
        this.dailyInfoView = dailyInfoView;
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
