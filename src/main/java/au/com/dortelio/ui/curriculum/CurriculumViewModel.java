/*
 * Holds a CommunityService and one UI state flow, which it exposes under three field names; no
 * method in this class loads or changes the state.
 */
package au.com.dortelio.ui.curriculum;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.CommunityService;

import app.ui.common.StateViewModel;

public final class CurriculumViewModel extends StateViewModel {

    public final CommunityService communityService;

    public final MutableStateFlow mutableUiState;

    public final MutableStateFlow uiState;

    /** The same flow, under the name its collector uses. */
    public final MutableStateFlow curriculumState;

    public CurriculumViewModel(CommunityService communityService) {
        this.communityService = communityService;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        uiState = mutableUiState;
        // All three fields point at one flow, so an update seen through curriculumState also shows
        // in uiState.
        curriculumState = mutableUiState;
    }
}
