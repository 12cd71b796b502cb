/*
 * Holds the staff task listing's state: three separate state flows (uiState, listingState and
 * filterState) and two event flows, events and loading. Each flow other than filterState is also
 * stored under a second field name that points at the same object. ReportListingActivity starts
 * the listing load through listingRepository and observes loadingFlow.
 */
package au.com.dortelio.ui.report.listing;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.sync.CommunityService;
import app.sync.PostDetailRequestFactory;
import app.sync.RemoteRequests;

import state.UiState;

public final class ListingViewModel extends StateViewModel {
    public final RemoteRequests listingRepository;
    public final CommunityService tokenStore;
    public final PostDetailRequestFactory listingFilter;
    public final MutableStateFlow uiState;
    public final MutableStateFlow uiStateFlow;
    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;
    public final MutableStateFlow listingState;
    public final MutableStateFlow listingStateFlow;
    public final MutableSharedFlow loading;
    public final MutableSharedFlow loadingFlow;
    /** The task list's unread message board count (its own state, apart from the listing). */
    public final MutableStateFlow filterState = qa1.a(new UiState(false, true, null, null, null, 29));

    public ListingViewModel(RemoteRequests listingRepository, CommunityService tokenStore, PostDetailRequestFactory listingFilter) {
        this.listingRepository = listingRepository;
        this.tokenStore = tokenStore;
        this.listingFilter = listingFilter;
        MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
        MutableSharedFlow channel = e_2.a(0, null, 7);
        this.events = channel;
        this.eventsFlow = channel;
        MutableStateFlow stateFlow2 = qa1.a(new UiState(false, true, null, null, null, 29));
        this.listingState = stateFlow2;
        this.listingStateFlow = stateFlow2;
        // loading and loadingFlow are one object; whatever is emitted on loading reaches the
        // activity's observer on loadingFlow.
        MutableSharedFlow channel2 = e_2.a(0, null, 7);
        this.loading = channel2;
        this.loadingFlow = channel2;
    }
}
