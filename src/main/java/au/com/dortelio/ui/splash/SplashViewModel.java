/*
 * Holds the RemoteRequests that the splash screen's saveConfig call uses, and a state flow that
 * SplashStateObserver watches.
 */
package au.com.dortelio.ui.splash;

import com.google.android.gms.internal.ads.qa1;

import app.ui.common.StateViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.UiState;

import app.sync.RemoteRequests;

public final class SplashViewModel extends StateViewModel {

    public final RemoteRequests repository;

    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public SplashViewModel(RemoteRequests repository) {
        this.repository = repository;
        // Starts from the same initial UiState as the check-in screen. state and mutableState are
        // one object.
        mutableState = qa1.a(new UiState(false, true, null, null, null, 29));
        state = mutableState;
    }
}
