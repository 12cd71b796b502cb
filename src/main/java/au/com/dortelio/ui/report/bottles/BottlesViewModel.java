/*
 * Holds state for the bottles report: one state flow and one event flow, each stored under two
 * field names that refer to the same object, together with the repository and session objects it
 * was given. No method here starts a load or writes to either flow.
 */
package au.com.dortelio.ui.report.bottles;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.ProfileService;
import app.sync.RoomService;

import state.UiState;

public final class BottlesViewModel extends StateViewModel {
    public final RoomService bottleRepository;
    public final ProfileService sessionManager;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;

    public BottlesViewModel(RoomService bottleRepository, ProfileService sessionManager) {
        this.bottleRepository = bottleRepository;
        this.sessionManager = sessionManager;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        MutableSharedFlow channel = e_2.a(0, null, 7);
        this.events = channel;
        this.eventsFlow = channel;
    }
}
