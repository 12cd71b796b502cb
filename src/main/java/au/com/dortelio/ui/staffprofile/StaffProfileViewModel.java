/*
 * State holder for the staff profile screen: it holds the AccountRequests repository and one UI
 * state flow, exposed under two names. It has no methods of its own, and StaffProfileActivity
 * starts its fetch.
 */
package au.com.dortelio.ui.staffprofile;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.AccountRequests;

public final class StaffProfileViewModel extends StateViewModel {
    public final AccountRequests repository;
    public final MutableStateFlow uiState = qa1.a(new UiState(false, true, null, null, null, 29));
    public final MutableStateFlow uiStateFlow;

    public StaffProfileViewModel(AccountRequests accountRequests) {
        this.repository = accountRequests;
        this.uiStateFlow = uiState;
    }
}
