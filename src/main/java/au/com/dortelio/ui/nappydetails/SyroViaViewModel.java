/*
 * Holds the details screen's state: the repository the activity loads from, a detail UiState flow,
 * a dialog UiState flow, and shared flows for delete and save events. detailState, deleteFlow and
 * saveFlow each share their object with a second field, so both names refer to one stream.
 */
package au.com.dortelio.ui.nappydetails;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;
import app.sync.RosterRequestFactory;

import app.ui.common.StateViewModel;

import session.UserSession;

public final class SyroViaViewModel extends StateViewModel {
    public final MutableStateFlow dialogState;
    public final MutableSharedFlow deleteFlow;
    public final MutableSharedFlow deleteEvents;
    public final MutableStateFlow detailState;
    public final MutableStateFlow detailStateFlow;
    public final CommunityService nappyRepository;
    public final RosterRequestFactory preferences;
    public final MutableSharedFlow saveFlow;
    public final MutableSharedFlow saveEvents;

    public final UserSession userSession;

    public SyroViaViewModel(CommunityService communityService, RosterRequestFactory rosterRequestFactory, UserSession userSession) {
        this.nappyRepository = communityService;
        this.preferences = rosterRequestFactory;
        this.userSession = userSession;
        MutableStateFlow createStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.detailState = createStateFlow;
        this.detailStateFlow = createStateFlow;
        // dialogState starts with the same UiState values as the detail state but is a separate
        // flow, so dialog changes never appear on detailStateFlow.
        this.dialogState = qa1.a(new UiState(false, true, null, null, null, 29));
        MutableSharedFlow dataStreamFactory = e_2.a(0, null, 7);
        this.deleteFlow = dataStreamFactory;
        this.deleteEvents = dataStreamFactory;
        MutableSharedFlow dataStreamFactory2 = e_2.a(0, null, 7);
        this.saveFlow = dataStreamFactory2;
        this.saveEvents = dataStreamFactory2;
    }
}
