/*
 * Holds three shared event streams for a timesheets screen, covering timesheet results,
 * submissions and errors. Each stream is reachable through two fields that point to one object.
 * The class also keeps the injected roster and account request helpers.
 */
package au.com.dortelio.ui.obtetor;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.AccountRequests;
import app.sync.RosterRequestFactory;

import app.ui.common.StateViewModel;

public final class ObteTorViewModel extends StateViewModel {
    public final AccountRequests preferences;
    public final MutableSharedFlow errorFlow;
    public final MutableSharedFlow errorState;
    public final RosterRequestFactory repository;
    public final MutableSharedFlow submitFlow;
    public final MutableSharedFlow submitState;
    public final MutableSharedFlow timesheetsFlow;
    public final MutableSharedFlow timesheetsState;

    public ObteTorViewModel(RosterRequestFactory rosterRequestFactory, AccountRequests accountRequests) {
        this.repository = rosterRequestFactory;
        this.preferences = accountRequests;
        // All three streams come from e_2.a with the same arguments; timesheetsState, the one the
        // activity observes, is the same object as timesheetsFlow.
        MutableSharedFlow dataStreamFactory = e_2.a(0, null, 7);
        this.timesheetsFlow = dataStreamFactory;
        this.timesheetsState = dataStreamFactory;
        MutableSharedFlow dataStreamFactory2 = e_2.a(0, null, 7);
        this.submitFlow = dataStreamFactory2;
        this.submitState = dataStreamFactory2;
        MutableSharedFlow dataStreamFactory3 = e_2.a(0, null, 7);
        this.errorFlow = dataStreamFactory3;
        this.errorState = dataStreamFactory3;
    }
}
