/*
 * Holds the data sources for the home screen and the flows it exposes. There are four injected
 * services, two of them ReportService. Two shared flows are created with identical arguments, and
 * two state flows start from identical UiState values. Each public read-side field refers to the
 * same object as its mutable counterpart.
 */
package au.com.dortelio.ui.home;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.CommunityService;
import app.sync.RemoteRequests;
import app.sync.ReportService;

import state.UiState;

import app.ui.common.StateViewModel;

public final class HomeViewModel extends StateViewModel {
    public final CommunityService userRepository;
    public final RemoteRequests sessionRepository;
    public final ReportService eventFlow;
    public final ReportService syncFlow;
    /**
     * messageChannel and mutableAlertChannel come from identical e_2.a(0, null, 7) calls but are
     * separate objects, so an emission on one never appears on the other.
     */
    public final MutableSharedFlow messageChannel;
    public final MutableSharedFlow messageFlow;
    /**
     * Menu and banner state start from equal UiState values but are separate flows that update
     * independently.
     */
    public final MutableStateFlow mutableMenuState;
    public final MutableStateFlow menuState;
    public final MutableStateFlow mutableBannerState;
    public final MutableStateFlow bannerState;
    public final MutableSharedFlow mutableAlertChannel;
    public final MutableSharedFlow alertFlow;

    public HomeViewModel(CommunityService userRepository, RemoteRequests sessionRepository, ReportService eventFlow, ReportService syncFlow) {
        this.userRepository = userRepository;
        this.sessionRepository = sessionRepository;
        this.eventFlow = eventFlow;
        this.syncFlow = syncFlow;
        this.messageChannel = e_2.a(0, null, 7);
        this.messageFlow = this.messageChannel;
        this.mutableMenuState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.menuState = this.mutableMenuState;
        this.mutableBannerState = qa1.a(new UiState(false, true, null, null, null, 29));
        this.bannerState = this.mutableBannerState;
        this.mutableAlertChannel = e_2.a(0, null, 7);
        this.alertFlow = this.mutableAlertChannel;
    }
}
