package au.com.dortelio.ui.reenrolments;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.ub1;

import app.sync.ServiceCaller;
import app.sync.SessionRequestFactory;
import app.convert.AppPreferences;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

/**
 * WelteRexViewModel - ViewModel for managing events with state-based UI updates
 */
public final class WelteRexViewModel extends StateViewModel {

    // Dependencies
    public final SessionRequestFactory enrolmentRepository;
    public final ServiceCaller centreRepository;
    public final AppPreferences preferences;

    // UI state
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;

    // Shared flows for one-time events
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;
    public final MutableSharedFlow messages;
    public final MutableSharedFlow messagesFlow;


    public WelteRexViewModel(SessionRequestFactory enrolmentRepository,
                                 ServiceCaller centreRepository,
                                 AppPreferences preferences) {
        this.enrolmentRepository = enrolmentRepository;
        this.centreRepository = centreRepository;
        this.preferences = preferences;

        this.uiState = qa1.a(new UiState(false, true, null, null, null, 29));
        // uiStateFlow is the same object as uiState, so both names expose one flow.
        this.uiStateFlow = this.uiState;

        // Initialize one-time event flows
        this.events = e_2.a(0, null, 7);
        // Each pair here, events and messages, is likewise one flow under two names.
        this.eventsFlow = this.events;
        this.messages = e_2.a(0, null, 7);
        this.messagesFlow = this.messages;
    }

    /**
     * Pipe-separated string utility function
     * @param value The string to process
     * @param string The text appended at the end, after a "|" when value is not empty
     * @param i A leading "|" is added only when this is non-zero and value is empty
     * @return Formatted pipe-separated string
     */
    public static String pipeSeparated(String value, String string, int i) {
        ub1.o("value", value);
        // A leading "|" appears only for an empty value with a non-zero i: ("", "b", 1) gives
        // "|b", while ("", "b", 0) gives "b".
        String str = i == 0 || value.length() != 0 ? "" : "|";
        // A non-empty value always gets "|" before string, whatever i is: ("a", "b", 0) gives
        // "a|b".
        String str2 = value.length() == 0 ? "" : "|";
        return str + value + str2 + string;
    }
}
