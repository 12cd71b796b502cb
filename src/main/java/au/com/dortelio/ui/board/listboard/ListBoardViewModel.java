/*
 * Holds the list-of-boards screen's NotificationService and a state flow starting from the same
 * UiState arguments as the board details screen; uiState and _uiState are one object.
 */
package au.com.dortelio.ui.board.listboard;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.NotificationService;

import app.ui.common.StateViewModel;

public final class ListBoardViewModel extends StateViewModel {

    public final NotificationService repository;
    public final MutableStateFlow _uiState = qa1.a(new UiState(false, true, null, null, null, 29));

    public final MutableStateFlow uiState = _uiState;

    public ListBoardViewModel(NotificationService repository) {
        super();

        this.repository = repository;
    }

}
