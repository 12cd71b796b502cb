package au.com.dortelio.ui.report.bottles;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import flow.EventFlow;
import flow.ValueFlow;

import app.sync.ProfileService;
import app.sync.RoomService;

import state.UiState;

/**
 * Holds a single state flow and a single event channel for the bottles report. Each pair of
 * fields, uiState/uiStateFlow and events/eventsFlow, is two names for one object.
 */
public final class BottlesViewModel extends StateViewModel {
    public final RoomService bottleRepository;
    public final ProfileService sessionManager;
    public final ValueFlow uiState;
    public final ValueFlow uiStateFlow;
    public final EventFlow events;
    public final EventFlow eventsFlow;

    public BottlesViewModel(RoomService bottleRepository, ProfileService sessionManager) {
        this.bottleRepository = bottleRepository;
        this.sessionManager = sessionManager;
        ValueFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        EventFlow channel = e_2.a(0, null, 7);
        this.events = channel;
        this.eventsFlow = channel;
    }
}
