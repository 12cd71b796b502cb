/*
 * Holds the CommunityService and RoomService for daily info, plus a UI state flow and an events
 * flow. The detail activity reads communityService directly and feeds the results back through
 * DailyInfoCollector.
 */
package au.com.dortelio.ui.dailyinfodetail;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.RoomService;
import app.sync.CommunityService;

import app.ui.common.StateViewModel;

public final class DailyInfoDetailViewModel extends StateViewModel {

    public final CommunityService communityService;

    public final RoomService roomService;

    public final MutableStateFlow mutableUiState;

    public final MutableStateFlow uiState;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public DailyInfoDetailViewModel(CommunityService communityService, RoomService roomService) {
        this.communityService = communityService;
        this.roomService = roomService;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        uiState = mutableUiState;
        mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        // events and mutableEvents are one object, as are uiState and mutableUiState, so emitting
        // on the mutable name reaches observers of the public one.
        events = mutableEvents;
    }
}
