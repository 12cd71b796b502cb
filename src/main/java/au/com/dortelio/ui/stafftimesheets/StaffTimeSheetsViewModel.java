/*
 * Holds state for the staff time-sheets screen: two repositories, one for time sheets and one for
 * staff. It also holds three independent UI state flows, one each for sheets, totals and alerts,
 * each exposed through a second alias field. There are no methods; the constructor only stores the
 * repositories and the aliases.
 */
package au.com.dortelio.ui.stafftimesheets;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.ProfileService;
import app.sync.RosterRequestFactory;

public final class StaffTimeSheetsViewModel extends StateViewModel {
    public final ProfileService timeSheetRepository;
    public final RosterRequestFactory staffRepository;
    /**
     * Each flow is built from its own UiState instance with the same arguments, so updating one
     * flow leaves the other two unchanged.
     */
    public final MutableStateFlow sheetsState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow sheetsFlow;
    public final MutableStateFlow totalsState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow totalsFlow;
    public final MutableStateFlow alertState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow alertFlow;

    public StaffTimeSheetsViewModel(ProfileService profileService, RosterRequestFactory rosterRequestFactory) {
        this.timeSheetRepository = profileService;
        this.staffRepository = rosterRequestFactory;
        // Field initializers have already run, so each alias points at the same flow object as its
        // state field.
        this.sheetsFlow = sheetsState;
        this.totalsFlow = totalsState;
        this.alertFlow = alertState;
    }
}
