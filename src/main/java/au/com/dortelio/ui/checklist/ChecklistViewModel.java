package au.com.dortelio.ui.checklist;

import com.google.android.gms.internal.ads.qa1;

import flow.CalendarFlow;
import flow.DiaryFlow;

import state.UiState;

import app.sync.PostRequestFactory;
import app.sync.ScreenState;

import app.ui.common.StateViewModel;

public final class ChecklistViewModel extends StateViewModel {

    public final ScreenState screenState;
    public final PostRequestFactory postRequestFactory;
    public final CalendarFlow checklistEvents;
    public final DiaryFlow mutableUiState;
    public final DiaryFlow uiState;
    public final CalendarFlow mutableResultEvent;
    public final CalendarFlow resultEvent;

    public ChecklistViewModel(ScreenState checklistRepository, PostRequestFactory settingsRepository) {
        screenState = checklistRepository;
        postRequestFactory = settingsRepository;
        // checklistEvents is the repository's own events object, so both refer to the same events.
        checklistEvents = screenState.events;
        DiaryFlow _childListState = qa1.a(new UiState(false, true, null, null, null, 29));
        mutableUiState = _childListState;
        // uiState and resultEvent are the same objects as their mutable fields.
        uiState = mutableUiState;
        mutableResultEvent = com.bumptech.glide.e_2.a(0, null, 7);
        resultEvent = mutableResultEvent;
    }
}
