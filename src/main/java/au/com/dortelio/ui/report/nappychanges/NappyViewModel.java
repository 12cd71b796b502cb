/*
 * Holds state for the nappy changes report: two separate state flows, uiState and nappyState, and
 * one event flow, each reachable under two field names that refer to the same object. The getters
 * hand out the event flow as the error channel and flow, and nappyState as the nappy channel and
 * flow. A loader writing through one name is therefore seen by the screen through the other.
 */
package au.com.dortelio.ui.report.nappychanges;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.ApiClientHolder;
import app.sync.CentreRequestFactory;
import app.sync.NotificationService;

import state.UiState;

public final class NappyViewModel extends StateViewModel {
    public final CentreRequestFactory nappyRepository;
    public final ApiClientHolder sessionManager;
    public final NotificationService userRepository;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;
    public final MutableStateFlow nappyState;
    public final MutableStateFlow nappyStateFlow;

    public NappyViewModel(CentreRequestFactory nappyRepository, ApiClientHolder sessionManager, NotificationService userRepository) {
        this.nappyRepository = nappyRepository;
        this.sessionManager = sessionManager;
        this.userRepository = userRepository;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        MutableSharedFlow channel = e_2.a(0, null, 7);
        this.events = channel;
        this.eventsFlow = channel;
        // A second flow apart from uiState, so nappy data and the general screen state change
        // independently, though both start from equal UiState values.
        MutableStateFlow stateFlow2 = qa1.a(new UiState(false, true, null, null, null, 29));
        this.nappyState = stateFlow2;
        this.nappyStateFlow = stateFlow2;
    }

    // The flows under the names the loaders and the screen use.
    public final MutableSharedFlow getErrorChannel() {
        return events;
    }

    public final MutableSharedFlow getErrorFlow() {
        return eventsFlow;
    }

    public final MutableStateFlow getNappyChannel() {
        return nappyState;
    }

    public final MutableStateFlow getNappyFlow() {
        return nappyStateFlow;
    }
}
