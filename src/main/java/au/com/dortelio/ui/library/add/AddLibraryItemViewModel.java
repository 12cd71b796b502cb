/*
 * Holds the add-item screen's state in two parts: a state flow that starts from a UiState, and a
 * separate shared flow for events. Each of the two is also exposed under a second field name that
 * refers to the same object.
 */
package au.com.dortelio.ui.library.add;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.EventRequests;
import app.sync.ServiceCaller;

public final class AddLibraryItemViewModel extends StateViewModel {
    public final EventRequests repository;
    public final ServiceCaller sessionStore;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow eventChannel;
    public final MutableSharedFlow eventFlow;

    public AddLibraryItemViewModel(EventRequests eventRequests, ServiceCaller serviceCaller) {
        super();
        this.repository = eventRequests;
        this.sessionStore = serviceCaller;
        this.uiState = qa1.a(new UiState(false, true, null, null, null, 29));
        // uiStateFlow and uiState are one object, so a value set through either is what observers
        // of uiStateFlow receive.
        this.uiStateFlow = this.uiState;
        this.eventChannel = com.bumptech.glide.e_2.a(0, null, 7);
        this.eventFlow = this.eventChannel;
    }
}
