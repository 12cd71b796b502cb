/*
 * Collects what the checklist screen needs: the event flow taken from the ScreenState passed in,
 * the post request factory, a UI state flow seeded with an initial UiState, and a shared flow for
 * results. Each public flow field is the same object as its mutable counterpart, so a value
 * emitted through one name is seen by collectors of the other.
 */
package au.com.dortelio.ui.checklist;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.PostRequestFactory;
import app.sync.ScreenState;

import app.ui.common.StateViewModel;

public final class ChecklistViewModel extends StateViewModel {

    public final ScreenState screenState;
    public final PostRequestFactory postRequestFactory;
    public final MutableSharedFlow checklistEvents;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow mutableResultEvent;
    public final MutableSharedFlow resultEvent;

    public ChecklistViewModel(ScreenState checklistRepository, PostRequestFactory settingsRepository) {
        screenState = checklistRepository;
        postRequestFactory = settingsRepository;
        checklistEvents = screenState.flow;
        MutableStateFlow _childListState = qa1.a(new UiState(false, true, null, null, null, 29));
        mutableUiState = _childListState;
        uiState = mutableUiState;
        mutableResultEvent = com.bumptech.glide.e_2.a(0, null, 7);
        resultEvent = mutableResultEvent;
    }
}
