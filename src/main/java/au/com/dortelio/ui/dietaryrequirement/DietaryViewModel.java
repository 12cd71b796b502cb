/*
 * Holds two CommunityService references and two state flows, one for data and one for the UI, each
 * with a public alias that equals its mutable field.
 */
package au.com.dortelio.ui.dietaryrequirement;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;

import app.ui.common.StateViewModel;

public final class DietaryViewModel extends StateViewModel {

    public final CommunityService communityService;

    public final CommunityService extraService;

    public final MutableStateFlow mutableUiState;

    public final MutableStateFlow uiState;

    public final MutableStateFlow mutableDataState;

    public final MutableStateFlow dataState;

    public DietaryViewModel(CommunityService communityService, CommunityService extraService) {
        this.communityService = communityService;
        this.extraService = extraService;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        uiState = mutableUiState;
        // Built from a second UiState instance in its own qa1.a call rather than sharing
        // mutableUiState.
        mutableDataState = qa1.a(new UiState(false, true, null, null, null, 29));
        dataState = mutableDataState;
    }
}
