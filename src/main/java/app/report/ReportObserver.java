/*
 * Handles generic-error callbacks for SunscreenReportFragment in one of two modes. Type 0 reads
 * the payload as an AttendanceResponse, stops the refresh indicator and installs a new
 * MultiTypeAdapter over its items, or over null when the response is null. Any other type reads
 * the payload as a Boolean and shows msg_sunscreen_recorded only when it is TRUE.
 */
package app.report;

import app.attendance.AttendanceResponse;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.common.StateObserver;

import com.google.android.gms.internal.ads.ub1;

import res.StringRes;

public final class ReportObserver extends StateObserver {

    public final int type;
    public final SunscreenReportFragment fragment;

    public ReportObserver(SunscreenReportFragment fragment, int type) {
        super(fragment);
        this.type = type;
        if (type != 1) {
            this.fragment = fragment;
        } else {
            this.fragment = fragment;
        }
    }

    @Override
    public final void onGenericError(Object obj) {
        int type = this.type;
        SunscreenReportFragment fragment = this.fragment;
        switch (type) {
            case 0:
                AttendanceResponse attendanceResponse = (AttendanceResponse) obj;
                // The base handler runs before this mode's own handling, in both branches.
                super.onGenericError(attendanceResponse);
                fragment.getRefreshLayout().setRefreshing(false);
                fragment.getRecyclerView().setAdapter(new MultiTypeAdapter(fragment.getActivity(), fragment, attendanceResponse != null ? attendanceResponse.items : null, 20));
                return;
            default:
                Boolean bool = (Boolean) obj;
                super.onGenericError(bool);
                if (ub1.b(bool, Boolean.TRUE)) {
                    fragment.showErrorRes(StringRes.msg_sunscreen_recorded);
                }
                return;
        }
    }
}
