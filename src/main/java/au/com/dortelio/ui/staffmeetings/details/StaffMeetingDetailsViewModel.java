package au.com.dortelio.ui.staffmeetings.details;

import com.bumptech.glide.e_2;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

/**
 * The reply to a staff meeting: sent through repository, its states go out on events (the same
 * flow as mutableEvents).
 */
public final class StaffMeetingDetailsViewModel extends StateViewModel {
    public final ApiContext repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public StaffMeetingDetailsViewModel(ApiContext repository) {
        this.repository = repository;
        this.mutableEvents = e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }
}
