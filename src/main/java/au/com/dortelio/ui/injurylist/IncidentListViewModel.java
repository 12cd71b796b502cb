/*
 * Keeps the injected CommunityService for the incident list and a state flow that starts from a
 * fixed UiState. state and mutableState name the same MutableStateFlow, and nothing in this class
 * changes its value.
 */
package au.com.dortelio.ui.injurylist;

import app.sync.CommunityService;
import app.ui.common.StateViewModel;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class IncidentListViewModel extends StateViewModel {
    public final CommunityService repository;
    public final MutableStateFlow mutableState;

    public final MutableStateFlow state;

    public IncidentListViewModel(CommunityService communityService) {
        super();
        this.repository = communityService;
        this.mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.state = this.mutableState;
    }
}
