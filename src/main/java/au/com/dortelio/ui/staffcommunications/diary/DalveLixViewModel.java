/*
 * Holds the diary screen's state: a state flow seeded with an initial UiState, and a shared event
 * flow. Each flow is also exposed under a second field that refers to the same object, and the
 * view model keeps the two repositories given to its constructor.
 */
package au.com.dortelio.ui.staffcommunications.diary;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.CentreRequestFactory;
import app.sync.ProfileService;

import state.UiState;

import app.ui.common.StateViewModel;

public final class DalveLixViewModel
        extends StateViewModel {

    public final MutableStateFlow mutableUiState;

    /**
     * The same object as mutableUiState, not a read-only copy, so a write through either field is
     * seen by observers of both.
     */
    public final MutableStateFlow uiState;

    public final MutableSharedFlow mutableEvents;

    /**
     * The same object as mutableEvents, so anything emitted there reaches the observer registered
     * in setupObservers.
     */
    public final MutableSharedFlow events;

    public final ProfileService diaryRepository;
    public final CentreRequestFactory centreRepository;
    // The diary dialogs' name for centreRepository.
    public final CentreRequestFactory staffRepository;

    public DalveLixViewModel(
            ProfileService diaryRepository,
            CentreRequestFactory centreRepository
    ) {
        this.diaryRepository = diaryRepository;
        this.centreRepository = centreRepository;
        // Both repository fields hold the single instance passed in.
        this.staffRepository = centreRepository;
        this.mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = mutableUiState;
        this.mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        this.events = mutableEvents;
    }
}
