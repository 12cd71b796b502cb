/*
 * Keeps the repository passed to the constructor and builds one shared flow. mutableState and
 * state both point at that single flow object, so a value emitted through either field reaches the
 * same collectors.
 */
package au.com.dortelio.ui.belviren;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.PostRequestFactory;

import app.ui.common.StateViewModel;

public final class BelviRenViewModel extends StateViewModel {

    public final MutableSharedFlow mutableState;
    
    public final PostRequestFactory repository;
    
    public final MutableSharedFlow state;

    public BelviRenViewModel(final PostRequestFactory repository) {
        this.repository = repository;
        final MutableSharedFlow sharedFlow = e_2.a(0, null, 7);
        mutableState = sharedFlow;
        // Assigning the same flow to both fields keeps them identical.
        state = sharedFlow;
    }
}
