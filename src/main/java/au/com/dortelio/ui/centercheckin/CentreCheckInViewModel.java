/*
 * Holds the centre check-in screen's collaborators and the flows it publishes: a submit state and
 * a data state, each seeded with its own initial UiState, plus a shared event flow. Each public
 * flow field refers to the same object as its underscored twin, and the three getters return those
 * same objects. So every access path reaches a single flow of each kind, and the activity reads
 * submitStateFlow, dataStateFlow and eventFlow directly.
 */
package au.com.dortelio.ui.centercheckin;

import app.api.ApiContext;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;
import app.sync.MediaRequestFactory;
import app.sync.RosterRequestFactory;

public final class CentreCheckInViewModel extends StateViewModel {

    public final ApiContext repository;
    public final RosterRequestFactory preferences;
    public final MediaRequestFactory userSession;
    public final CommunityService checkInService;
    public final MutableStateFlow _submitState;
    public final MutableStateFlow submitStateFlow;

    public final MutableStateFlow _dataState;
    public final MutableStateFlow dataStateFlow;
    public final MutableSharedFlow _eventChannel;
    public final MutableSharedFlow eventFlow;

    public CentreCheckInViewModel(ApiContext repository,
                                  RosterRequestFactory preferences,
                                  MediaRequestFactory userSession,
                                  CommunityService checkInService) {
        this.repository = repository;
        this.preferences = preferences;
        this.userSession = userSession;
        this.checkInService = checkInService;
        this._submitState = qa1.a(new UiState(false,true,null,null,null,29));
        this.submitStateFlow = _submitState;
        // A second UiState is built here, so the two state flows do not start from one shared
        // instance.
        this._dataState = qa1.a(new UiState(false,true,null,null,null,29));
        this.dataStateFlow = _dataState;
        this._eventChannel = e_2.a(0, null, 7);
        this.eventFlow = _eventChannel;
    }

    // The flows under the names the collectors use.
    public final MutableStateFlow getSubmitState() {
        return _submitState;
    }

    public final MutableStateFlow getDataState() {
        return _dataState;
    }

    public final MutableSharedFlow getEventChannel() {
        return _eventChannel;
    }
}
