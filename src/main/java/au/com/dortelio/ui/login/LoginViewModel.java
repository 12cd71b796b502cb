/*
 * Keeps the injected auth requests and creates one shared flow stored in both mutableState and
 * state, so anything emitted through one field reaches collectors of the other.
 */
package au.com.dortelio.ui.login;

import com.bumptech.glide.e_2;

import app.sync.AuthRequests;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.ui.common.StateViewModel;

public final class LoginViewModel extends StateViewModel {
    public final AuthRequests repository;
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;

    public LoginViewModel(AuthRequests authRequests) {
        this.repository = authRequests;
        MutableSharedFlow sharedFlow = e_2.a(0, null, 7);
        this.mutableState = sharedFlow;
        this.state = sharedFlow;
    }
}
