/*
 * Observer reused for two results, selected by type. Type 0 receives an AttendanceResponse: it
 * stops the refresh indicator and installs a fresh ReportAdapter built from the response's items,
 * or from null when the response is null. Any other type receives a Boolean and shows the
 * temperature-recorded message when ub1.b matches it with Boolean.TRUE.
 */
package report.ui;

import com.google.android.gms.internal.ads.ub1;

import app.attendance.AttendanceResponse;
import app.ui.common.StateObserver;

import au.com.dortelio.R;

public final class ReportObserver extends StateObserver {
    public final int type;
    public final TemperatureCheckFragment fragment;

    public ReportObserver(TemperatureCheckFragment temperatureCheckFragment, int i) {
        super(temperatureCheckFragment);
        this.type = i;
        this.fragment = temperatureCheckFragment;
    }

    @Override
    public final void onGenericError(Object obj) {
        switch (type) {
            case 0:
                AttendanceResponse result = (AttendanceResponse) obj;
                super.onGenericError(result);
                this.fragment.getRefreshLayout().setRefreshing(false);
                // A new adapter replaces the old one on each result rather than updating it.
                this.fragment.getRecyclerView().setAdapter(new ReportAdapter(this.fragment.getBaseActivity(), this.fragment, result != null ? result.items : null));
                break;
            default:
                Boolean value = (Boolean) obj;
                super.onGenericError(value);
                if (ub1.b(value, Boolean.TRUE)) {
                    this.fragment.showErrorRes(R.string.msg_temperature_recorded);
                    break;
                }
                break;
        }
    }
}
