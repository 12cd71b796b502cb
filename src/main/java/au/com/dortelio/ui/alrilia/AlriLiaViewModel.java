/*
 * Holds a NotificationService and one UI state flow. The state starts from a UiState built with
 * fixed arguments, and state is the same object as mutableState, so readers of state see every
 * update made through mutableState.
 */
package au.com.dortelio.ui.alrilia;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.NotificationService;

import state.UiState;

import app.ui.common.StateViewModel;

public final class AlriLiaViewModel extends StateViewModel {
    public final NotificationService repository;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public AlriLiaViewModel(NotificationService notificationService) {
        this.repository = notificationService;
        this.mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.state = this.mutableState;
    }
}
