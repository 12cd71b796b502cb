package au.com.dortelio.ui.staffmeetings.details;

import com.bumptech.glide.e_2;

import app.sync.ReflectionJsonBuilder;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

/**
 * The reply to a staff meeting: sent through repository (MeetingAttendanceFlow), its states go out
 * on events (the same flow as mutableEvents).
 */
public final class StaffMeetingDetailsViewModel extends StateViewModel {
    public final ReflectionJsonBuilder repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public StaffMeetingDetailsViewModel(ReflectionJsonBuilder repository) {
        this.repository = repository;
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }
}
