package au.com.dortelio.ui.bottlesdetail;

import com.google.android.gms.internal.ads.qa1;

import app.api.ApiContext;

import core.SessionManager;

import app.sync.CommunityService;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class LanreZaViewModel extends StateViewModel {
    
    public final MutableStateFlow mutableUiState;
    
    public final MutableStateFlow mutableContent;
    
    public final MutableStateFlow uiState;
    
    public final MutableStateFlow content;
    public final CommunityService repository;
    public final ApiContext helper;
    public final SessionManager session;
    
    public LanreZaViewModel(final CommunityService repository, final ApiContext helper, final SessionManager session) {
        this.repository = repository;
        this.helper = helper;
        this.session = session;
        // Each flow starts from its own UiState instance. Both begin with the same values, but the
        // two never share one state object.
        final MutableStateFlow uiStateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        // The mutable and public fields share one flow, so writes to mutableUiState are what
        // observers of uiState see.
        mutableUiState = uiStateFlow;
        uiState = uiStateFlow;
        final MutableStateFlow contentFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        mutableContent = contentFlow;
        content = contentFlow;
    }
}
