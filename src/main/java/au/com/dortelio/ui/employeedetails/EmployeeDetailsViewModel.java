/*
 * Holds the two data sources the employee details activity passes into its requests, plus a state
 * flow and an event flow that the activity observes.
 */
package au.com.dortelio.ui.employeedetails;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import state.UiState;
import app.sync.CommunityService;
import app.sync.PostDetailRequestFactory;

public final class EmployeeDetailsViewModel extends StateViewModel {

    public final CommunityService repository;
    public final PostDetailRequestFactory remoteSource;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public EmployeeDetailsViewModel(CommunityService repository, PostDetailRequestFactory remoteSource) {
        this.repository = repository;
        this.remoteSource = remoteSource;
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        // state is the same object as mutableState, and events the same as mutableEvents, so
        // values pushed through the mutable fields reach observers of the public ones.
        state = mutableState;
        mutableEvents = e_2.a(0, null, 7);
        events = mutableEvents;
    }

}
