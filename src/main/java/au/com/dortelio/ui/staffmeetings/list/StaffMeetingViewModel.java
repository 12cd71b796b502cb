/*
 * Exposes the staff-meeting list's UI state and starts a meeting fetch on request. loadMeetings
 * gathers three strings from oi_2 and builds a StaffMeetingFetchTask over RoomService inside an
 * ActionDispatcher. It pairs that with IoDispatcher.io and a StaffMeetingCollector bound to this
 * view model.
 */
package au.com.dortelio.ui.staffmeetings.list;

import app.dispatch.ActionDispatcher;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.ads.oi_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import coroutines.IoDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.RoomService;
import app.sync.StaffMeetingFetchTask;

import wellevo.StaffMeetingCollector;

public final class StaffMeetingViewModel extends StateViewModel {
    public final RoomService repository;
    public final MutableStateFlow uiState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow uiStateFlow;

    public StaffMeetingViewModel(RoomService roomService) {
        this.repository = roomService;
        // uiState is initialised before this line runs, so uiStateFlow is an alias for the same
        // flow, not a copy.
        this.uiStateFlow = uiState;
    }

    public final void loadMeetings() {
        // The strings are read again on every call, in the order J, Y, W, which is also the order
        // they are passed to StaffMeetingFetchTask.
        String first = oi_2.J();
        String second = oi_2.Y();
        String third = oi_2.W();
        RoomService repository = this.repository;
        // Each call creates a fresh fetch task and dispatcher; this view model is handed both to
        // StaffMeetingCollector and to e_2.U.
        c_2.H(c_2.K(c_2.y(new ActionDispatcher(new StaffMeetingFetchTask(repository, first, second, third, null)), IoDispatcher.io), new StaffMeetingCollector(this, null)), com.bumptech.glide.e_2.U(this));
    }
}
