/*
 * Starts attendance loads for one date and exposes two shared flows for the screen.
 * loadAttendanceByDate builds an AttendanceRequest from the repository, the three oi_2 strings and
 * the date, wraps it in an ActionDispatcher, and chains an AttendanceLoader bound to this view
 * model onto it.
 */
package au.com.dortelio.ui.notattending;

import app.dispatch.ActionDispatcher;

import app.sync.AttendanceRequest;
import app.sync.SessionRequestFactory;

import app.ui.common.StateViewModel;

import app.ui.notattending.AttendanceLoader;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.ub1;

import app.convert.AppPreferences;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class NotAttendingViewModel extends StateViewModel {
    public final AppPreferences settings;
    public final MutableSharedFlow attendanceFlow;
    public final MutableSharedFlow attendanceFlowReadOnly;
    public final MutableSharedFlow eventFlow;
    public final MutableSharedFlow eventFlowReadOnly;
    public final SessionRequestFactory repository;

    public NotAttendingViewModel(SessionRequestFactory repository, AppPreferences settings) {
        this.repository = repository;
        this.settings = settings;
        // Each ReadOnly field is assigned the very same flow object, so emitting through either
        // one reaches the same collectors.
        this.attendanceFlow = e_2.a(0, null, 7);
        this.attendanceFlowReadOnly = this.attendanceFlow;
        this.eventFlow = e_2.a(0, null, 7);
        this.eventFlowReadOnly = this.eventFlow;
    }

    public final void loadAttendanceByDate(String date) {
        ub1.o("date", date);
        String userId = oi_2.J();
        String token = oi_2.Y();
        String centreId = oi_2.W();
        SessionRequestFactory sessionRequestFactory = this.repository;
        // getClass() on a null repository throws NullPointerException here, before any request is
        // built.
        sessionRequestFactory.getClass();
        AttendanceRequest attendanceRequest = new AttendanceRequest(sessionRequestFactory, userId, token, centreId, date, null);
        // Nothing in this method writes to attendanceFlow or eventFlow itself; any result arrives
        // through the chained AttendanceLoader.
        c_2.H(c_2.K(new ActionDispatcher(attendanceRequest), new AttendanceLoader(this, null)), e_2.U(this));
    }
}
