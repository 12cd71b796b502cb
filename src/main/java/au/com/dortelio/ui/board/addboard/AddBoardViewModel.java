/*
 * Holds the account requests and API context for the board editor. It has one state flow for
 * screen state and two event flows, one for a finished save and one for dismissal. Each public
 * flow field refers to the same object as its mutable counterpart.
 */
package au.com.dortelio.ui.board.addboard;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import app.sync.AccountRequests;

import app.api.ApiContext;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class AddBoardViewModel extends StateViewModel {

    public final AccountRequests repository;
    public final ApiContext cache;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow mutableSaveEvent;
    public final MutableSharedFlow saveEvent;
    public final MutableSharedFlow mutableDismissEvent;
    public final MutableSharedFlow dismissEvent;
    // The requests the board's save makes go through cache, under this name.
    public final ApiContext mediaWrapper;

    public AddBoardViewModel(AccountRequests repository, ApiContext cache) {
        this.repository = repository;
        this.cache = cache;
        // One object under two fields, so any state reached through either one is shared.
        this.mediaWrapper = cache;

        mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        uiState = mutableUiState;
        // Save and dismiss each get their own shared flow, so the activity can react to either
        // without touching uiState.
        mutableSaveEvent = e_2.a(0, null, 7);
        saveEvent = mutableSaveEvent;
        mutableDismissEvent = e_2.a(0, null, 7);
        dismissEvent = mutableDismissEvent;
    }
}
