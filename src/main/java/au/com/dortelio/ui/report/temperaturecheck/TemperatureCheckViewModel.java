/*
 * Holds a RosterRequestFactory repository and an AccountRequests settings object for a temperature
 * check screen. It also holds a state flow starting from UiState(false, true, null, null, null,
 * 29) and an events flow. Each public flow field refers to the same object as its mutable one,
 * just as in SunscreenViewModel.
 */
package au.com.dortelio.ui.report.temperaturecheck;

import app.sync.AccountRequests;
import app.sync.RosterRequestFactory;

import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class TemperatureCheckViewModel extends StateViewModel {

    public final RosterRequestFactory repository;
    public final AccountRequests settings;

    public final MutableStateFlow mutableState;
    public final MutableSharedFlow mutableEvents;

    public final MutableStateFlow state;
    public final MutableSharedFlow events;

    public TemperatureCheckViewModel(RosterRequestFactory repository, AccountRequests settings) {
        this.repository = repository;
        this.settings = settings;
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        state = mutableState;
        mutableEvents = com.bumptech.glide.e_2.a(0, null, 7);
        events = mutableEvents;
    }
}
