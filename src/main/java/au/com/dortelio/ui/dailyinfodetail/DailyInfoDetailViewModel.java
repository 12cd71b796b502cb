package au.com.dortelio.ui.dailyinfodetail;

import com.google.android.gms.internal.ads.qa1;

import flow.CalendarFlow;
import flow.DiaryFlow;

import state.UiState;

import app.sync.RoomService;
import app.sync.CommunityService;

import app.ui.common.StateViewModel;

public final class DailyInfoDetailViewModel extends StateViewModel {

    public final CommunityService communityService;

    public final RoomService roomService;

    public final DiaryFlow mutableUiState;

    public final DiaryFlow uiState;

    public final CalendarFlow mutableEvents;

    public final CalendarFlow events;

    public DailyInfoDetailViewModel(CommunityService communityService, RoomService roomService) {
        this.communityService = communityService;
        this.roomService = roomService;
        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        // uiState aliases mutableUiState and events aliases mutableEvents, so the activity
        // observes exactly what this view model writes.
        uiState = mutableUiState;
        mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        events = mutableEvents;
    }
}
