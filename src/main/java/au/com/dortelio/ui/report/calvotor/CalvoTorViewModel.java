/*
 * Holds an AccountRequests repository, an ApiClientHolder and two streams for a report screen: a
 * state flow that starts from UiState(false, true, null, null, null, 29) and an events flow. Each
 * public stream field refers to the same object as its mutable field.
 */
package au.com.dortelio.ui.report.calvotor;

import app.sync.AccountRequests;
import app.sync.ApiClientHolder;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.ui.common.StateViewModel;

public final class CalvoTorViewModel extends StateViewModel {

    public final AccountRequests repository;
    public final ApiClientHolder settings;

    public final MutableStateFlow mutableState;
    public final MutableSharedFlow mutableEvents;

    /**
     * state and mutableState are the same object, as are events and mutableEvents.
     */
    public final MutableStateFlow state;
    public final MutableSharedFlow events;

    public CalvoTorViewModel(AccountRequests repository, ApiClientHolder settings) {
        this.repository = repository;
        this.settings = settings;
        mutableEvents = e_2.a(0, null, 7);
        events = mutableEvents;
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        state = mutableState;
    }
}
