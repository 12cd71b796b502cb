/*
 * Holds the state for a view model. sourceFlow exposes the repository's dataFlow, a state flow
 * carries a UiState, and a shared flow carries one-off events. uiState and events point to the
 * same objects as mutableUiState and mutableEvents, so a value emitted through the mutable field
 * reaches collectors of the other.
 */
package au.com.dortelio.ui.staffcommunications.diaryadd;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.AccountRequests;
import app.sync.ReflectionJsonBuilder;

public final class AddDalveLixViewModel extends StateViewModel {

    public final ReflectionJsonBuilder repository;
    public final AccountRequests savedState;
    public final MutableSharedFlow sourceFlow;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public AddDalveLixViewModel(ReflectionJsonBuilder repository, AccountRequests savedStateHandle) {
        this.repository = repository;
        this.savedState = savedStateHandle;
        this.sourceFlow = repository.dataFlow;
        // The state flow starts from a UiState built from these constructor arguments, and
        // collectors see that value until something replaces it.
        this.mutableUiState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = this.mutableUiState;
        this.mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        this.events = this.mutableEvents;
    }
}
