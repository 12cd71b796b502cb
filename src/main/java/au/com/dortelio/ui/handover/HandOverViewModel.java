/*
 * View model that keeps a CompositeHolder and an EventRequests given at construction, plus two
 * flows made once in the constructor: a mutable state flow created by qa1.a from an initial
 * UiState and a mutable shared flow from e_2.a. Each flow sits in two final fields that reference
 * one object, so a value emitted through either field reaches collectors of both.
 */
package au.com.dortelio.ui.handover;

import app.core.CompositeHolder;
import app.sync.EventRequests;

import app.ui.common.StateViewModel;

import com.bumptech.glide.e_2;
import com.google.android.gms.internal.ads.qa1;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

public final class HandOverViewModel extends StateViewModel {
    public final  CompositeHolder repository;
    public final  EventRequests   preferences;
    public final  MutableStateFlow       stateFlow;
    public final  MutableStateFlow       uiState;
    public final  MutableSharedFlow    eventChannel;
    public final  MutableSharedFlow    events;

    public HandOverViewModel(final CompositeHolder repository, final EventRequests preferences) {
        super();
        this.repository = repository;
        this.preferences = preferences;
        final MutableStateFlow stateFlow = qa1.a(new UiState(false, true, null, null, null, 29));
        this.stateFlow = stateFlow;
        this.uiState = stateFlow;
        final MutableSharedFlow eventChannel = e_2.a(0, null, 7);
        this.eventChannel = eventChannel;
        this.events = eventChannel;
    }
}
