/*
 * Holds the check-in screen's repository and settings and exposes the state flow and events flow
 * that the activity observes.
 */
package au.com.dortelio.ui.altavio;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import data.StaffCheckInRepository;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.ApiClientHolder;

public final class AltaVioViewModel extends StateViewModel {

    public final StaffCheckInRepository repository;
    public final ApiClientHolder settings;

    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public final MutableSharedFlow mutableEvents =
        com.bumptech.glide.e_2.a(0, null, 7);

    /**
     * The same flow object as mutableEvents, exposed under the name the activity observes.
     */
    public final MutableSharedFlow events = mutableEvents;

    public AltaVioViewModel(
            StaffCheckInRepository repository,
            ApiClientHolder settings) {
        this.repository = repository;
        this.settings = settings;
        // The initial UiState is created once here. state is the same object as mutableState, so
        // whatever is set on mutableState is what observers of state receive.
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        state = mutableState;
    }
}
