/*
 * Holds a RosterRequestFactory and an AccountRequests for a sunscreen report screen, plus a state
 * flow and an events flow. Each public stream field refers to the same object as its mutable one.
 */
package au.com.dortelio.ui.report.sunscreen;

import app.sync.AccountRequests;
import app.sync.RosterRequestFactory;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class SunscreenViewModel extends StateViewModel {

    public final RosterRequestFactory repository;
    /**
     * Here AccountRequests is stored as settings, while CalvoTorViewModel stores it as repository,
     * so the field names do not map to one type across these view models.
     */
    public final AccountRequests settings;

    public final MutableStateFlow mutableState;
    public final MutableSharedFlow mutableEvents;

    public final MutableStateFlow state;
    public final MutableSharedFlow events;

    public SunscreenViewModel(RosterRequestFactory repository, AccountRequests settings) {
        this.repository = repository;
        this.settings = settings;
        // The starting UiState matches CalvoTorViewModel's. Here the state is built before the
        // events, while CalvoTor builds the events first.
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        state = mutableState;
        mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        events = mutableEvents;
    }
}
