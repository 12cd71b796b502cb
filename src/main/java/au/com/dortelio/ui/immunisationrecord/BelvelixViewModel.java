/*
 * Exposes a state shared flow created by e_2.a(0, null, 7) and, as uploadFlow, the repository's
 * own dispatcher flow. Anything the repository emits there therefore reaches the observers of
 * uploadFlow directly.
 */
package au.com.dortelio.ui.immunisationrecord;

import com.bumptech.glide.e_2;

import kotlinx.coroutines.flow.MutableSharedFlow;

import app.sync.ChildRequestFactory;

import app.ui.common.StateViewModel;

public final class BelvelixViewModel extends StateViewModel {
    public final ChildRequestFactory repository;
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;
    public final MutableSharedFlow uploadFlow;

    public BelvelixViewModel(ChildRequestFactory childRequestFactory) {
        this.repository = childRequestFactory;
        this.mutableState = e_2.a(0, null, 7);
        this.state = this.mutableState;
        // This is the repository's dispatcher object itself, so it is shared with the repository.
        this.uploadFlow = childRequestFactory.dispatcher;
    }
}
