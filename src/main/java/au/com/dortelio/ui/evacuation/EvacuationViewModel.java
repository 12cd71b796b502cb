/*
 * Holds the RemoteRequests repository and MediaRequestFactory source given to it, plus a state
 * flow and an event flow, built the same way as EmployeeDetailsViewModel.
 */
package au.com.dortelio.ui.evacuation;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.UiState;
import app.sync.MediaRequestFactory;
import app.sync.RemoteRequests;

public final class EvacuationViewModel extends StateViewModel {

    public final RemoteRequests repository;
    public final MediaRequestFactory remoteSource;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public EvacuationViewModel(RemoteRequests repository, MediaRequestFactory remoteSource) {
        this.repository = repository;
        this.remoteSource = remoteSource;
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        // state and events are the same objects as mutableState and mutableEvents. The initial
        // UiState uses the same arguments as the employee details view model.
        state = mutableState;
        mutableEvents = e_2.a(0, null, 7);
        events = mutableEvents;
    }

}
